/*
 * Wraps a TeamInfo so it can travel in a Parcel by writing its fields by hand. A leading int marks
 * whether a TeamInfo is present: -1 means null, 1 means fields follow. Inside the fields, the
 * nullable id carries its own marker. The Parcel constructor and readTeamInfo undo exactly what
 * writeToParcel and writeTeamInfo write, and getParcel hands the unwrapped TeamInfo back.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TeamInfo$$Parcelable
    implements Parcelable, ParcelWrapper<zalnolio.com.droid_app.models.TeamInfo>
{

    public static final TeamInfo$$Parcelable.Creator CREATOR = new TeamInfo$$Parcelable.Creator();
    private TeamInfo teamInfo;

    public TeamInfo$$Parcelable(Parcel parcel) {
        // The marker is read first. Only when it is not -1 are the TeamInfo fields consumed, which
        // mirrors writeToParcel.
        teamInfo = ((parcel.readInt() == -1)?null:readTeamInfo(parcel));
    }

    public TeamInfo$$Parcelable(TeamInfo info) {
        teamInfo = info;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (teamInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The presence marker 1 must come before the fields so that the reading constructor
            // knows to call readTeamInfo.
            writeTeamInfo(teamInfo, parcel, flags);
        }
    }

    private TeamInfo readTeamInfo(Parcel parcel) {
        TeamInfo info = new TeamInfo();
        info.setCreatedAt(parcel.readString());
        info.setFlag(parcel.readString());
        // The first readInt is the id marker. For a non-negative marker a second readInt fetches
        // the value. For example, id 7 is written as 1 then 7 and reads back as 7, while a null id
        // is written as -1 alone, so no second int is consumed.
        info.setId((parcel.readInt()< 0)?null:parcel.readInt());
        // favorite is stored as an int, 1 or 0. Any value other than 1 reads back as false.
        info.setFavorite((parcel.readInt() == 1));
        // setTeam fills the same field that writeTeamInfo reads through getTeamName, so the team
        // name round-trips even though the two accessors have different names.
        info.setTeam(parcel.readString());
        info.setUpdatedAt(parcel.readString());
        return info;
    }

    /**
     * Write order: createdAt, flag, id marker and value, favourite, team, updatedAt. It must match
     * the read method exactly.
     */
    private void writeTeamInfo(TeamInfo info, Parcel parcel, int flags) {
        parcel.writeString(info.getCreatedAt());
        parcel.writeString(info.getFlag());
        if (info.getId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(info.getId());
        }
        parcel.writeInt((info.isFavorite() ? 1 : 0));
        parcel.writeString(info.getTeamName());
        parcel.writeString(info.getUpdatedAt());
    }

    /**
     * Returns the wrapped TeamInfo. This is null when the wrapper was built from null or read from
     * a parcel whose marker was -1.
     */
    public zalnolio.com.droid_app.models.TeamInfo getParcel() {
        return teamInfo;
    }

    /**
     * The Parcelable lookup uses this class as the public static CREATOR, and it forwards each
     * read to the Parcel constructor.
     */
    public static final class Creator
        implements android.os.Parcelable.Creator<TeamInfo$$Parcelable>
    {


        public Creator() {
        }

        public TeamInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new TeamInfo$$Parcelable(parcel);
        }

        public TeamInfo$$Parcelable[] newArray(int size) {
            return new TeamInfo$$Parcelable[size];
        }
    }

}
