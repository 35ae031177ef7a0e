/*
 * Stores the three thumbnail image URLs of a video as a Realm object, filled from the JSON keys
 * named in its Gson annotations and passed between Android components in a Parcel. thumbnailUrl is
 * the primary key. writeToParcel and the protected Parcel constructor must handle the three
 * strings in the same order: 480, 720, then the plain thumbnail URL.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VineThumb extends RealmObject implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling. It delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<VineThumb> CREATOR = new Creator<VineThumb>() {
        @Override
        public VineThumb createFromParcel(Parcel in) {
            return new VineThumb(in);
        }

        @Override
        public VineThumb[] newArray(int size) {
            return new VineThumb[size];
        }
    };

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

    @Expose
    @SerializedName("thumbnail_480_url")
    private String thumbnail480Url;
    @Expose
    @SerializedName("thumbnail_720_url")
    private String thumbnail720Url;

    /**
     * As the Realm primary key, this URL identifies the stored row. Two thumbnails with the same
     * thumbnail_url cannot be stored as separate rows.
     */
    @Expose
    @SerializedName("thumbnail_url")
    @PrimaryKey
    private String thumbnailUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order that the Parcel constructor depends on. Adding a field means appending it in
        // both places.
        dest.writeString(thumbnail480Url);
        dest.writeString(thumbnail720Url);
        dest.writeString(thumbnailUrl);
    }


    public VineThumb(String thumbnail480Url, String thumbnail720Url, String thumbnailUrl) {
        this.thumbnail480Url = thumbnail480Url;
        this.thumbnail720Url = thumbnail720Url;

        this.thumbnailUrl = thumbnailUrl;
    }
    /**
     * Realm needs a public no-argument constructor. All fields stay null until set.
     */
    public VineThumb() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. A null written by writeString reads
     * back as null.
     */
    protected VineThumb(Parcel in) {
        thumbnail480Url = in.readString();
        thumbnail720Url = in.readString();

        thumbnailUrl = in.readString();
    }
}
