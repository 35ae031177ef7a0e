/*
 * Represents one video entry. It combines JSON-mapped fields (id, title, description, duration,
 * user, creation date, provider, type, nested thumbnail and sharing links) with local state that
 * has no @Expose: favourite, downloaded and download-in-progress flags plus an offline-save
 * timestamp string. Realm keys stored entries by videoId, and the nested VineThumb and
 * VineSharingUrls are Realm objects in their own right. writeToParcel writes fourteen values in a
 * fixed order that the Parcel constructor reads back one for one, passing the two nested objects
 * through their own Parcelable code. Any new field must be added at the same position in both
 * methods.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class VineVideoModel extends RealmObject implements Parcelable {

    /**
     * Used by Android to rebuild a video from a Parcel, including its nested thumbnail and sharing
     * URLs.
     */
    public static final Creator<VineVideoModel> CREATOR = new Creator<VineVideoModel>() {
        @Override
        public VineVideoModel createFromParcel(Parcel in) {
            return new VineVideoModel(in);
        }

        @Override
        public VineVideoModel[] newArray(int size) {
            return new VineVideoModel[size];
        }
    };


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * getFavourite() below returns the same flag.
     */
    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * Local-only state with no JSON mapping. It starts false on objects built with the no-argument
     * constructor.
     */
    private boolean isFavourite = false;

    public boolean isDownloaded() {
        return isDownloaded;
    }

    private boolean isDownloaded = false;

    /**
     * Kept on the model and in the Parcel, so the flag travels with the object between components.
     */
    private boolean isDownloadInProgress = false ;

    public boolean isDownloadInProgress() {
        return isDownloadInProgress;
    }

    public void setDownloadInProgress(boolean downloadInProgress) {
        isDownloadInProgress = downloadInProgress;
    }

    @Expose
    @SerializedName("provider")
    private String provider;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * The video id is the Realm primary key. Two entries with the same video_id cannot be stored
     * as separate rows.
     */
    @Expose
    @SerializedName("video_id")
    @PrimaryKey
    private String videoId;
    @Expose
    @SerializedName("video_title")
    private String videoTitle;
    @Expose
    @SerializedName("video_description")
    private String videoDescription;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("thumb")
    private VineThumb thumb;
    @Expose
    @SerializedName("created_time")
    private Date createdTime;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public VineThumb getThumb() {
        return thumb;
    }

    public void setThumb(VineThumb thumb) {
        this.thumb = thumb;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public boolean getFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public boolean getDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }


    public String getSaveOfflineTimeStamp() {
        return saveOfflineTimeStamp;
    }

    public void setSaveOfflineTimeStamp(String saveOfflineTimeStamp) {
        this.saveOfflineTimeStamp = saveOfflineTimeStamp;
    }

    private String saveOfflineTimeStamp;
    public VineSharingUrls getSharingUrls() {
        return sharingUrls;
    }

    public void setSharingUrls(VineSharingUrls sharingUrls) {
        this.sharingUrls = sharingUrls;
    }

    @Expose
    @SerializedName("sharing_urls")
    private VineSharingUrls sharingUrls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start of the Parcel format. The constructor below reads these same fourteen values in
        // this order.
        dest.writeString(videoId);
        dest.writeString(videoTitle);
        dest.writeString(videoDescription);
        dest.writeString(duration);
        dest.writeString(user);
        // writeParcelable also records the object's class so it can be recreated. A null thumb is
        // written as a null marker and reads back as null.
        dest.writeParcelable(thumb, flags);
        // A Date is stored as epoch milliseconds, and a missing one as -1. A Date of 1000 ms
        // writes 1000, while a null writes -1.
        dest.writeLong(createdTime != null ? createdTime.getTime() : -1);
        dest.writeString(provider);
        dest.writeParcelable(sharingUrls, flags);
        dest.writeString(type);
        // Each boolean takes one byte, with 1 for true and 0 for false.
        dest.writeByte(isFavourite ? (byte) 1 : (byte) 0);
        dest.writeByte(isDownloaded ? (byte) 1 : (byte) 0);
        dest.writeByte(isDownloadInProgress ? (byte) 1 : (byte) 0);
        dest.writeString(saveOfflineTimeStamp);
    }

    public VineVideoModel() {
    }

    /**
     * The class loaders let readParcelable resolve the nested VineThumb and VineSharingUrls
     * classes.
     */
    protected VineVideoModel(Parcel in) {
        videoId = in.readString();
        videoTitle = in.readString();
        videoDescription = in.readString();
        duration = in.readString();
        user = in.readString();
        thumb = in.readParcelable(VineThumb.class.getClassLoader());
        long tmpCreatedTime = in.readLong();
        // Turns the -1 marker back into a null date. Any other value becomes a Date at that many
        // milliseconds.
        createdTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        provider = in.readString();
        sharingUrls = in.readParcelable(VineSharingUrls.class.getClassLoader());
        type = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        isFavourite = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        isDownloadInProgress = in.readByte() != 0;
        saveOfflineTimeStamp = in.readString();
    }

    /**
     * Sets every field, including the local flags and timestamp, directly from arguments. Its
     * argument order differs from the Parcel order, with type last here.
     */
    public VineVideoModel(String videoId, String videoTitle, String videoDescription, String duration, String user, VineThumb thumb, Date createdTime,
                          String provider, VineSharingUrls sharingUrls, boolean isFavourite, boolean isDownloaded,boolean isDownloadInProgress, String saveOfflineTimeStamp, String type) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoDescription = videoDescription;
        this.duration = duration;
        this.user = user;
        this.thumb = thumb;
        this.createdTime = createdTime;
        this.provider = provider;
        this.sharingUrls = sharingUrls;
        this.isFavourite = isFavourite;
        this.isDownloaded = isDownloaded;
        this.saveOfflineTimeStamp = saveOfflineTimeStamp;
        this.isDownloadInProgress = isDownloadInProgress;
        this.type = type;
    }
}
