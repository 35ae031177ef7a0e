/*
 * Carries the details needed to show one live video: its URL, title, a playlist indicator, a
 * player style, a thumbnail URL, a linked live-score node id and a type string. It implements
 * Parcelable so the bundle can be passed between Android components. writeToParcel and the Parcel
 * constructor must read and write the seven fields in the same order, because a Parcel is read
 * back by position. CREATOR rebuilds instances on the receiving side.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveVideoMetaModel implements Parcelable{
    private String liveVideoUrl;
    private String liveVideoTitle;
    /**
     * Held as an int rather than a boolean, so any integer value is kept and passed through the
     * parcel unchanged.
     */
    private int isPlayList;
    private String playerStyle;
    private String thumbnailUrl;
    private String liveScoreNodeId;
    private String type;

    /**
     * Leaves the strings null and isPlayList at 0.
     */
    public LiveVideoMetaModel() {

    }

    /**
     * Several parameters are Strings next to each other, so swapped URL, style or id arguments
     * compile without error and land in the wrong fields.
     */
    public LiveVideoMetaModel(String liveVideoUrl, String liveVideoTitle, int isPlayList, String playerStyle, String thumbnailUrl, String liveScoreNodeId, String type) {
        this.liveVideoUrl = liveVideoUrl;
        this.liveVideoTitle = liveVideoTitle;
        this.isPlayList = isPlayList;
        this.playerStyle = playerStyle;
        this.thumbnailUrl = thumbnailUrl;
        this.liveScoreNodeId = liveScoreNodeId;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLiveScoreNodeId() {
        return liveScoreNodeId;
    }

    public void setLiveScoreNodeId(String liveScoreNodeId) {
        this.liveScoreNodeId = liveScoreNodeId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPlayerStyle() {
        return playerStyle;
    }

    public void setPlayerStyle(String playerStyle) {
        this.playerStyle = playerStyle;
    }

    /**
     * Returns the raw int. Nothing here limits it to 0 or 1.
     */
    public int getIsPlayList() {
        return isPlayList;
    }

    public void setIsPlayList(int isPlayList) {
        this.isPlayList = isPlayList;
    }

    public String getLiveVideoUrl() {
        return liveVideoUrl;
    }

    public void setLiveVideoUrl(String liveVideoUrl) {
        this.liveVideoUrl = liveVideoUrl;
    }

    public String getLiveVideoTitle() {
        return liveVideoTitle;
    }

    public void setLiveVideoTitle(String liveVideoTitle) {
        this.liveVideoTitle = liveVideoTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveVideoUrl);
        dest.writeString(this.liveVideoTitle);
        // isPlayList is written as a full int between strings, and the constructor below reads it
        // back with readInt at the same position.
        dest.writeInt(this.isPlayList);
        dest.writeString(this.playerStyle);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.liveScoreNodeId);
        dest.writeString(this.type);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Adding a field means inserting it at
     * the same position in both methods.
     */
    protected LiveVideoMetaModel(Parcel in) {
        this.liveVideoUrl = in.readString();
        this.liveVideoTitle = in.readString();
        this.isPlayList = in.readInt();
        this.playerStyle = in.readString();
        this.thumbnailUrl = in.readString();
        this.liveScoreNodeId = in.readString();
        this.type = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a LiveVideoMetaModel from a received Parcel, and
     * newArray for typed arrays.
     */
    public static final Parcelable.Creator<LiveVideoMetaModel> CREATOR = new Parcelable.Creator<LiveVideoMetaModel>() {
        @Override
        public LiveVideoMetaModel createFromParcel(Parcel source) {
            return new LiveVideoMetaModel(source);
        }

        @Override
        public LiveVideoMetaModel[] newArray(int size) {
            return new LiveVideoMetaModel[size];
        }
    };
}
