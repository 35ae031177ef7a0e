/*
 * Holds a team's short name, full name, type, id and two flag image paths, all as Strings. Getters
 * and setters read and write the fields directly. The Parcelable methods write all six Strings in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamModel implements Parcelable {

    /**
     * The field names start with a capital letter and are used unchanged in the accessor names.
     * The setter parameters share the field names and so shadow them, which is why each assignment
     * needs this.
     */
    private String ShortName;
    private String TeamFlagPath;
    private String TeamLargeRoundFlagPath;
    private String TeamName;
    private String TeamType;
    private String Teamid;

    /**
     * @return The ShortName
     */
    public String getShortName() {
        return ShortName;
    }

    /**
     * @param ShortName The ShortName
     */
    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    /**
     * @return The TeamFlagPath
     */
    public String getTeamFlagPath() {
        return TeamFlagPath;
    }

    /**
     * @param TeamFlagPath The TeamFlagPath
     */
    public void setTeamFlagPath(String TeamFlagPath) {
        this.TeamFlagPath = TeamFlagPath;
    }

    /**
     * @return The TeamLargeRoundFlagPath
     */
    public String getTeamLargeRoundFlagPath() {
        return TeamLargeRoundFlagPath;
    }

    /**
     * @param TeamLargeRoundFlagPath The TeamLargeRoundFlagPath
     */
    public void setTeamLargeRoundFlagPath(String TeamLargeRoundFlagPath) {
        this.TeamLargeRoundFlagPath = TeamLargeRoundFlagPath;
    }

    /**
     * @return The TeamName
     */
    public String getTeamName() {
        return TeamName;
    }

    /**
     * @param TeamName The TeamName
     */
    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    /**
     * @return The TeamType
     */
    public String getTeamType() {
        return TeamType;
    }

    /**
     * @param TeamType The TeamType
     */
    public void setTeamType(String TeamType) {
        this.TeamType = TeamType;
    }

    /**
     * @return The Teamid
     */
    public String getTeamid() {
        return Teamid;
    }

    /**
     * @param Teamid The Teamid
     */
    public void setTeamid(String Teamid) {
        this.Teamid = Teamid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six Strings must be written in exactly the order the Parcel constructor reads them.
        // Since every field is a String, a mismatch still compiles and shifts values. For example,
        // swapping the TeamName and TeamType writes would put the team type into TeamName on the
        // receiving side.
        dest.writeString(this.ShortName);
        dest.writeString(this.TeamFlagPath);
        dest.writeString(this.TeamLargeRoundFlagPath);
        dest.writeString(this.TeamName);
        dest.writeString(this.TeamType);
        dest.writeString(this.Teamid);
    }

    public TeamModel() {
    }

    /**
     * The reads mirror writeToParcel: ShortName, TeamFlagPath, TeamLargeRoundFlagPath, TeamName,
     * TeamType, Teamid.
     */
    protected TeamModel(Parcel in) {
        this.ShortName = in.readString();
        this.TeamFlagPath = in.readString();
        this.TeamLargeRoundFlagPath = in.readString();
        this.TeamName = in.readString();
        this.TeamType = in.readString();
        this.Teamid = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild a TeamModel from a Parcel and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<TeamModel> CREATOR = new Parcelable.Creator<TeamModel>() {
        @Override
        public TeamModel createFromParcel(Parcel source) {
            return new TeamModel(source);
        }

        @Override
        public TeamModel[] newArray(int size) {
            return new TeamModel[size];
        }
    };
}
