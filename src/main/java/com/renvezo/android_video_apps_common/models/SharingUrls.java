/*
 * Holds five sharing strings for an item, filled by Gson from the JSON keys named in the
 * annotations, by the full constructor, or by reading a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, since a Parcel carries no field names.
 * CREATOR is the entry point Android uses to rebuild instances, and newArray supports typed
 * arrays.
 */
package com.renvezo.android_video_apps_common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SharingUrls implements Parcelable {

    /**
     * With Gson, the annotation ties this field to the JSON key permalinkURL, so renaming the
     * field leaves the key unchanged.
     */
    @SerializedName("permalinkURL")
    @Expose
    private String permalinkURL;

    @SerializedName("embedCode")
    @Expose
    private String embedCode;

    @SerializedName("shortUrl")
    @Expose
    private String shortUrl;

    @SerializedName("facebookURL")
    @Expose
    private String facebookURL;

    @SerializedName("twitterURL")
    @Expose
    private String twitterURL;

    public SharingUrls(String permalinkURL, String embedCode, String shortUrl, String facebookURL, String twitterURL) {
        this.permalinkURL = permalinkURL;
        this.embedCode = embedCode;
        this.shortUrl = shortUrl;
        this.facebookURL = facebookURL;
        this.twitterURL = twitterURL;
    }

    public String getPermalinkURL() {
        return permalinkURL;
    }

    public void setPermalinkURL(String permalinkURL) {
        this.permalinkURL = permalinkURL;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void setEmbedCode(String embedCode) {
        this.embedCode = embedCode;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public void setTwitterURL(String twitterURL) {
        this.twitterURL = twitterURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of permalink, embed, short, Facebook, then Twitter must match the reads
        // in SharingUrls(Parcel); swapping two lines here alone would put each value into the
        // other field.
        dest.writeString(this.permalinkURL);
        dest.writeString(this.embedCode);
        dest.writeString(this.shortUrl);
        dest.writeString(this.facebookURL);
        dest.writeString(this.twitterURL);
    }

    /**
     * The empty constructor leaves all five fields null until the setters run.
     */
    public SharingUrls() {
    }

    protected SharingUrls(Parcel in) {
        this.permalinkURL = in.readString();
        this.embedCode = in.readString();
        this.shortUrl = in.readString();
        this.facebookURL = in.readString();
        this.twitterURL = in.readString();
    }

    /**
     * Android calls this when unparcelling, and createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<SharingUrls> CREATOR = new Creator<SharingUrls>() {
        @Override
        public SharingUrls createFromParcel(Parcel source) {
            return new SharingUrls(source);
        }

        @Override
        public SharingUrls[] newArray(int size) {
            return new SharingUrls[size];
        }
    };
}
