/*
 * Holds one lucky draw entry: a photo URL, a title, a description, HTML conditions, end and
 * announcement times as strings, two long creation timestamps, participant counts, a Firebase
 * notification topic name and a promotion flag. It implements Parcelable so an entry can be passed
 * between Android components. writeToParcel and the Parcel constructor handle the twelve fields in
 * the same fixed order, since a Parcel is read back by position. CREATOR rebuilds instances on the
 * receiving side.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckyDrawModel implements Parcelable {
    private String photoUrl;
    private String title;
    private String description;
    private String conditionsHTML;
    /**
     * The end and announcement times are kept as text, and no format is parsed or checked here.
     */
    private String luckyDrawEndTime;
    private String winnerAnnouncementTime;
    /**
     * Stored exactly as passed. Nothing here derives it from the clock.
     */
    private long createdTimeStamp;
    /**
     * Set independently of createdTimeStamp by both the constructor and its setter. Nothing here
     * keeps the two values related, so any relation between them must be kept by whoever sets
     * them.
     */
    private long createdTimeStampNegative;
    /**
     * Both counts are plain ints with no bounds check. totalParticipants may exceed
     * participantsRequired, and either count may be negative.
     */
    private int participantsRequired;
    private int totalParticipants;
    private String firebaseNotificationsTopic;
    /**
     * The field name starts with "is", while its accessors are isPromotedOnMainScreen and
     * setPromotedOnMainScreen. Code that finds properties by accessor name sees
     * promotedOnMainScreen.
     */
    private boolean isPromotedOnMainScreen;

    /**
     * Leaves the strings null, the numbers 0 and the promotion flag false.
     */
    public LuckyDrawModel() {

    }

    /**
     * Adjacent parameters share types (six Strings, two longs, two ints), so swapping, for
     * example, createdTimeStamp and createdTimeStampNegative compiles and silently stores each
     * value in the other field.
     */
    public LuckyDrawModel(String photoUrl, String title, String description, String conditionsHTML, String luckyDrawEndTime, String winnerAnnouncementTime, long createdTimeStamp, long createdTimeStampNegative, int participantsRequired, int totalParticipants, String firebaseNotificationsTopic, boolean isPromotedOnMainScreen) {
        this.photoUrl = photoUrl;
        this.title = title;
        this.description = description;
        this.conditionsHTML = conditionsHTML;
        this.luckyDrawEndTime = luckyDrawEndTime;
        this.winnerAnnouncementTime = winnerAnnouncementTime;
        this.createdTimeStamp = createdTimeStamp;
        this.createdTimeStampNegative = createdTimeStampNegative;
        this.participantsRequired = participantsRequired;
        this.totalParticipants = totalParticipants;
        this.firebaseNotificationsTopic = firebaseNotificationsTopic;
        this.isPromotedOnMainScreen = isPromotedOnMainScreen;
    }

    public String getFirebaseNotificationsTopic() {
        return firebaseNotificationsTopic;
    }

    public void setFirebaseNotificationsTopic(String firebaseNotificationsTopic) {
        this.firebaseNotificationsTopic = firebaseNotificationsTopic;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConditionsHTML() {
        return conditionsHTML;
    }

    public void setConditionsHTML(String conditionsHTML) {
        this.conditionsHTML = conditionsHTML;
    }

    public String getLuckyDrawEndTime() {
        return luckyDrawEndTime;
    }

    public void setLuckyDrawEndTime(String luckyDrawEndTime) {
        this.luckyDrawEndTime = luckyDrawEndTime;
    }

    public String getWinnerAnnouncementTime() {
        return winnerAnnouncementTime;
    }

    public void setWinnerAnnouncementTime(String winnerAnnouncementTime) {
        this.winnerAnnouncementTime = winnerAnnouncementTime;
    }

    public int getParticipantsRequired() {
        return participantsRequired;
    }

    public void setParticipantsRequired(int participantsRequired) {
        this.participantsRequired = participantsRequired;
    }

    public int getTotalParticipants() {
        return totalParticipants;
    }

    public void setTotalParticipants(int totalParticipants) {
        this.totalParticipants = totalParticipants;
    }

    public long getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public void setCreatedTimeStamp(long createdTimeStamp) {
        this.createdTimeStamp = createdTimeStamp;
    }

    public long getCreatedTimeStampNegative() {
        return createdTimeStampNegative;
    }

    public void setCreatedTimeStampNegative(long createdTimeStampNegative) {
        this.createdTimeStampNegative = createdTimeStampNegative;
    }

    /**
     * Returns the promotion flag as set by the constructor, the setter or the parcel.
     */
    public boolean isPromotedOnMainScreen() {
        return isPromotedOnMainScreen;
    }

    /**
     * Writes the field isPromotedOnMainScreen. The parameter name leaves off the "is" prefix.
     */
    public void setPromotedOnMainScreen(boolean promotedOnMainScreen) {
        isPromotedOnMainScreen = promotedOnMainScreen;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoUrl);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.conditionsHTML);
        dest.writeString(this.luckyDrawEndTime);
        dest.writeString(this.winnerAnnouncementTime);
        // The two longs and then the two ints are written in declaration order. The constructor
        // below must read them with readLong and readInt in the same sequence.
        dest.writeLong(this.createdTimeStamp);
        dest.writeLong(this.createdTimeStampNegative);
        dest.writeInt(this.participantsRequired);
        dest.writeInt(this.totalParticipants);
        dest.writeString(this.firebaseNotificationsTopic);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isPromotedOnMainScreen ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Any added field must go at the same
     * position in both methods, or the later values shift into the wrong fields.
     */
    protected LuckyDrawModel(Parcel in) {
        this.photoUrl = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.conditionsHTML = in.readString();
        this.luckyDrawEndTime = in.readString();
        this.winnerAnnouncementTime = in.readString();
        this.createdTimeStamp = in.readLong();
        this.createdTimeStampNegative = in.readLong();
        this.participantsRequired = in.readInt();
        this.totalParticipants = in.readInt();
        this.firebaseNotificationsTopic = in.readString();
        // Any nonzero byte reads as true. A parcel written by writeToParcel holds only 1 or 0
        // here.
        this.isPromotedOnMainScreen = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild a LuckyDrawModel from a received Parcel, and
     * newArray for typed arrays.
     */
    public static final Creator<LuckyDrawModel> CREATOR = new Creator<LuckyDrawModel>() {
        @Override
        public LuckyDrawModel createFromParcel(Parcel source) {
            return new LuckyDrawModel(source);
        }

        @Override
        public LuckyDrawModel[] newArray(int size) {
            return new LuckyDrawModel[size];
        }
    };
}
