/*
 * Groups a player's career data read by Gson: a list of match stats, a list of teams stored under
 * the JSON key "PlayerTeam", and a Style object. It is Parcelable. The parcel order (MatchStats,
 * Style, Team) differs from the declaration order, but writer and reader follow it alike.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareerDetails implements Parcelable {

    @SerializedName("MatchStats")
    @Expose
    private List<MatchStat> MatchStats = null;
    @SerializedName("PlayerTeam")
    @Expose
    private List<PlayerTeam> Team = null;
    @SerializedName("Style")
    @Expose
    private Style Style;




    public List<MatchStat> getMatchStats() {
        return MatchStats;
    }

    public void setMatchStats(List<MatchStat> matchStats) {
        this.MatchStats = matchStats;
    }

    public Style getStyle() {
        return Style;
    }

    public void setStyle(Style style) {
        this.Style = style;
    }

    public List<PlayerTeam> getTeam() {
        return Team;
    }

    public void setTeam(List<PlayerTeam> team) {
        this.Team = team;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList requires MatchStat and PlayerTeam to be Parcelable with a CREATOR. A null
        // list is written as a negative count, and createTypedArrayList returns null for it, so
        // null survives as null.
        dest.writeTypedList(this.MatchStats);
        dest.writeParcelable(this.Style, flags);
        dest.writeTypedList(this.Team);
    }

    public CareerDetails() {
    }

    protected CareerDetails(Parcel in) {
        // Reads mirror the writes above: first the typed list, then the Style parcelable, then the
        // second typed list.
        this.MatchStats = in.createTypedArrayList(MatchStat.CREATOR);
        this.Style = in.readParcelable(Style.class.getClassLoader());
        this.Team = in.createTypedArrayList(PlayerTeam.CREATOR);
    }

    public static final Parcelable.Creator<CareerDetails> CREATOR = new Parcelable.Creator<CareerDetails>() {
        @Override
        public CareerDetails createFromParcel(Parcel source) {
            return new CareerDetails(source);
        }

        @Override
        public CareerDetails[] newArray(int size) {
            return new CareerDetails[size];
        }
    };
}
