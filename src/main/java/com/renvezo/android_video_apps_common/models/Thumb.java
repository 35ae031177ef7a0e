/*
 * Holds three thumbnail URL strings, mapped from snake_case JSON keys by Gson or set through the
 * constructor, and passed between Android components as a Parcel. The field order written in
 * writeToParcel must match the read order in Thumb(Parcel).
 */
package com.renvezo.android_video_apps_common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumb implements Parcelable {

    @SerializedName("thumbnail_480_url")
    @Expose
    private String thumbnail480Url;
    @SerializedName("thumbnail_720_url")
    @Expose
    private String thumbnail720Url;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    public Thumb(String thumbnail480Url, String thumbnail720Url, String thumbnailUrl) {
        this.thumbnail480Url = thumbnail480Url;
        this.thumbnail720Url = thumbnail720Url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnail480Url() {
        return thumbnail480Url;
    }

    public void setThumbnail480Url(String thumbnail480Url) {
        this.thumbnail480Url = thumbnail480Url;
    }

    public String getThumbnail720Url() {
        return thumbnail720Url;
    }

    public void setThumbnail720Url(String thumbnail720Url) {
        this.thumbnail720Url = thumbnail720Url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is 480, 720, then the plain URL, and Thumb(Parcel) reads in the same order, so
        // a new field must be added at the same position in both.
        dest.writeString(this.thumbnail480Url);
        dest.writeString(this.thumbnail720Url);
        dest.writeString(this.thumbnailUrl);
    }

    public Thumb() {
    }

    protected Thumb(Parcel in) {
        this.thumbnail480Url = in.readString();
        this.thumbnail720Url = in.readString();
        this.thumbnailUrl = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a Thumb, and newArray to allocate a typed array of
     * the given size.
     */
    public static final Creator<Thumb> CREATOR = new Creator<Thumb>() {
        @Override
        public Thumb createFromParcel(Parcel source) {
            return new Thumb(source);
        }

        @Override
        public Thumb[] newArray(int size) {
            return new Thumb[size];
        }
    };
}
