/*
 * Describes who plays a series and passes that description inside a parcelled series. Its two
 * strings come first and the team list after them, written and read in that order. Each team is
 * packed with its own parcel code and rebuilt through SeriesTeamModel.CREATOR.
 */
package zalnolio.com.droid_app.upcoming_series_models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Who plays a series: its level and match type, e.g. "International" and "ODI", and the teams,
 * kept under the source key PlayerTeam.
 */
public class Participant implements Parcelable {

    private String mlevel;
    private String mtype;
    private List<SeriesTeamModel> PlayerTeam;

    public Participant() {
    }

    public String getMlevel() {
        return mlevel;
    }

    public void setMlevel(String mlevel) {
        this.mlevel = mlevel;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    /**
     * @return the teams of the series, from the PlayerTeam key
     */
    public List<SeriesTeamModel> getTeam() {
        return PlayerTeam;
    }

    public void setTeam(List<SeriesTeamModel> team) {
        PlayerTeam = team;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mlevel);
        dest.writeString(this.mtype);
        // Writes the team count and then each team's name through SeriesTeamModel.writeToParcel; a
        // null list is written as a count of -1.
        dest.writeTypedList(this.PlayerTeam);
    }

    protected Participant(Parcel in) {
        this.mlevel = in.readString();
        this.mtype = in.readString();
        // A count of -1 gives back null rather than an empty list, so a participant without teams
        // keeps a null list after the trip.
        this.PlayerTeam = in.createTypedArrayList(SeriesTeamModel.CREATOR);
    }

    public static final Parcelable.Creator<Participant> CREATOR = new Parcelable.Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel source) {
            return new Participant(source);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}
