/*
 * Holds four string values that Gson reads from the JSON keys named in @SerializedName, and passes
 * them between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in one fixed order: DateOccured, RunsGiven, WicketsTaken, teamid_against. CREATOR calls
 * that constructor, so if one order changes without the other, every value after the change lands
 * in the wrong field.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BBI implements Parcelable {

    @SerializedName("DateOccured")
    @Expose
    private String DateOccured;
    @SerializedName("RunsGiven")
    @Expose
    private String RunsGiven;
    @SerializedName("WicketsTaken")
    @Expose
    private String WicketsTaken;
    @SerializedName("teamid_against")
    @Expose
    private String teamid_against;





    public String getDateOccured() {
        return DateOccured;
    }


    public void setDateOccured(String dateOccured) {
        this.DateOccured = dateOccured;
    }


    public String getRunsGiven() {
        return RunsGiven;
    }

    public void setRunsGiven(String runsGiven) {
       RunsGiven
               = runsGiven;
    }


    public String getWicketsTaken() {
        return WicketsTaken;
    }


    public void setWicketsTaken(String wicketsTaken) {
        this.WicketsTaken = wicketsTaken;
    }


    public String getTeamid_against() {
        return teamid_against;
    }


    public void setTeamid_against(String teamid_against) {
        this.teamid_against = teamid_against;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DateOccured);
        dest.writeString(this.RunsGiven);
        dest.writeString(this.WicketsTaken);
        dest.writeString(this.teamid_against);
    }

    public BBI() {
    }

    /**
     * Called only through CREATOR; the four readString calls must match the writeString calls one
     * for one, and a null written is read back as null.
     */
    protected BBI(Parcel in) {
        this.DateOccured = in.readString();
        this.RunsGiven= in.readString();
        this.WicketsTaken = in.readString();
        this.teamid_against = in.readString();
    }

    /**
     * Parcelable requires this static field to rebuild the object; Bowling's readParcelable finds
     * it through BBI's class loader when it restores a nested BBI.
     */
    public static final Parcelable.Creator<BBI> CREATOR = new Parcelable.Creator<BBI>() {
        @Override
        public BBI createFromParcel(Parcel source) {
            return new BBI(source);
        }

        @Override
        public BBI[] newArray(int size) {
            return new BBI[size];
        }
    };
}
