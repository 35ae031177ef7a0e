/*
 * Holds one record read from JSON by Gson: balls faced, a date and a strike rate kept as strings,
 * plus a nested RunsScored object. It also implements Parcelable so Android can pass it between
 * components. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order (BallsFaced, DateOccured, RunsScored, StrikeRate), because a Parcel is read back by
 * position. CREATOR is what Android calls to rebuild instances.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Highest implements Parcelable {
    @SerializedName("BallsFaced")
    @Expose
    private String BallsFaced;
    /**
     * Gson matches the key "DateOccured" exactly as spelled here, so changing the annotation's key
     * would leave this field null for the same JSON.
     */
    @SerializedName("DateOccured")
    @Expose
    private String DateOccured;
    /**
     * The field and its type share the name RunsScored, so the type is written fully qualified to
     * keep the declaration unambiguous.
     */
    @SerializedName("RunsScored")
    @Expose
    private zalnolio.com.droid_app.models.RunsScored RunsScored;
    @SerializedName("StrikeRate")
    @Expose
    private String StrikeRate;

    /**
     * @return The BallsFaced
     */
    public String getBallsFaced() {
        return BallsFaced;
    }

    /**
     * @param BallsFaced The BallsFaced
     */
    public void setBallsFaced(String BallsFaced) {
        this.BallsFaced = BallsFaced;
    }

    /**
     * @return The DateOccured
     */
    public String getDateOccured() {
        return DateOccured;
    }

    /**
     * @param DateOccured The DateOccured
     */
    public void setDateOccured(String DateOccured) {
        this.DateOccured = DateOccured;
    }

    /**
     * @return The RunsScored
     */
    public zalnolio.com.droid_app.models.RunsScored getRunsScored() {
        return RunsScored;
    }

    /**
     * @param RunsScored The RunsScored
     */
    public void setRunsScored(zalnolio.com.droid_app.models.RunsScored RunsScored) {
        this.RunsScored = RunsScored;
    }

    /**
     * @return The StrikeRate
     */
    public String getStrikeRate() {
        return StrikeRate;
    }

    /**
     * @param StrikeRate The StrikeRate
     */
    public void setStrikeRate(String StrikeRate) {
        this.StrikeRate = StrikeRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BallsFaced);
        dest.writeString(this.DateOccured);
        // writeParcelable stores the object's class name before its data. A null RunsScored is
        // written as null and comes back as null from readParcelable.
        dest.writeParcelable(this.RunsScored, flags);
        dest.writeString(this.StrikeRate);
    }

    public Highest() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any new field must be added
     * at the same position in both methods, or every later value shifts into the wrong field.
     */
    protected Highest(Parcel in) {
        this.BallsFaced = in.readString();
        this.DateOccured = in.readString();
        // The class loader lets readParcelable resolve the class name written earlier and find
        // RunsScored's creator.
        this.RunsScored = in.readParcelable(RunsScored.class.getClassLoader());
        this.StrikeRate = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a Highest from a received Parcel, and newArray
     * when it needs a typed array of them.
     */
    public static final Parcelable.Creator<Highest> CREATOR = new Parcelable.Creator<Highest>() {
        @Override
        public Highest createFromParcel(Parcel source) {
            return new Highest(source);
        }

        @Override
        public Highest[] newArray(int size) {
            return new Highest[size];
        }
    };
}
