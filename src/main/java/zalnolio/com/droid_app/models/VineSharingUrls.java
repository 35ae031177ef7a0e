/*
 * Holds one video's set of sharing links as a Realm object whose fields carry Gson JSON key names
 * and that can be carried inside an Android Parcel. The Parcel has no field names, so
 * writeToParcel and the protected Parcel constructor must handle the five strings in the same
 * order: permalinkURL, embedCode, shortUrl, facebookURL, twitterURL.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VineSharingUrls extends RealmObject implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, which reads the strings
     * back.
     */
    public static final Creator<VineSharingUrls> CREATOR = new Creator<VineSharingUrls>() {
        @Override
        public VineSharingUrls createFromParcel(Parcel in) {
            return new VineSharingUrls(in);
        }

        @Override
        public VineSharingUrls[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new VineSharingUrls[size];
        }
    };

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

    @Expose
    @SerializedName("permalinkURL")
    private String permalinkURL;
    @Expose
    @SerializedName("embedCode")
    private String embedCode;

    public VineSharingUrls(String permalinkURL, String embedCode, String shortUrl, String facebookURL, String twitterURL) {
        this.permalinkURL = permalinkURL;
        this.embedCode = embedCode;
        this.shortUrl = shortUrl;
        this.facebookURL = facebookURL;
        this.twitterURL = twitterURL;
    }

    /**
     * The short URL is the Realm primary key, so it is the value that identifies a stored row. Two
     * instances with the same short URL cannot be kept as separate rows.
     */
    @PrimaryKey
    @Expose
    @SerializedName("shortUrl")
    private String shortUrl;
    @Expose
    @SerializedName("facebookURL")
    private String facebookURL;
    @Expose
    @SerializedName("twitterURL")
    private String twitterURL;

    /**
     * Realm requires a public no-argument constructor on its model classes. All fields stay null
     * here until set.
     */
    public VineSharingUrls() {
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Changing it without changing the constructor below would
        // shift every value into the wrong field.
        dest.writeString(permalinkURL);
        dest.writeString(embedCode);
        dest.writeString(shortUrl);
        dest.writeString(facebookURL);
        dest.writeString(twitterURL);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null string that was written comes back as
     * null.
     */
    protected VineSharingUrls(Parcel in) {
        permalinkURL = in.readString();
        embedCode = in.readString();
        shortUrl = in.readString();
        facebookURL = in.readString();
        twitterURL = in.readString();
    }
}
