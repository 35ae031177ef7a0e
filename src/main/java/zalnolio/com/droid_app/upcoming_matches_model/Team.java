/*
 * Represents a team as a Realm object that is also Parcelable by hand and usable by Gson, Jackson
 * and Parceler. The Team string, role and id come from JSON, while the flag drawable id and the
 * favourite flag have no @Expose. All accessors pass through realmGet$ and realmSet$ so a Realm
 * proxy can supply stored values. writeToParcel and the Parcel constructor share one fixed field
 * order, which Team$$Parcelable relies on when it nests a Team.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.TeamRealmProxy;
import io.realm.TeamRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * Jackson skips JSON properties that have no matching field instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel(value= Parcel.Serialization.BEAN,analyze={Team.class},implementations={TeamRealmProxy.class})
public class Team extends RealmObject implements Parcelable, TeamRealmProxyInterface {
    // Holds the string under the JSON key Team; the field shares its name with the class.
    @Expose
    private String Team;
    @Expose
    private String role;
    // As the Realm primary key, saving two Team objects with the same teamid targets a single
    // stored row.
    @Expose
    @PrimaryKey
    private String teamid;

    private String teamFlagDrawableId;

    private boolean isFavourite;

    public boolean isFavourite() {
        return realmGet$isFavourite();
    }

    public void setFavourite(boolean favourite) {
        realmSet$isFavourite(favourite);
    }

    public String getTeamFlagDrawableId() {
        return realmGet$teamFlagDrawableId();
    }

    public void setTeamFlagDrawableId(String teamFlagDrawableId) {
        realmSet$teamFlagDrawableId(teamFlagDrawableId);
    }

    public String getTeam() {
        return realmGet$Team();
    }

    public void setTeam(String team) {
        realmSet$Team(team);
    }

    public String getRole() {
        return realmGet$role();
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    public String getTeamid() {
        return realmGet$teamid();
    }

    public void setTeamid(String teamid) {
        realmSet$teamid(teamid);
    }

    public Team() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    // Writes Team, role, teamid, drawable id, then the favourite flag as one byte. The protected
    // constructor must read in exactly this order or values shift; for example, role would land in
    // Team.
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(realmGet$Team());
        dest.writeString(realmGet$role());
        dest.writeString(realmGet$teamid());
        dest.writeString(realmGet$teamFlagDrawableId());
        dest.writeByte(realmGet$isFavourite() ? (byte) 1 : (byte) 0);
    }

    protected Team(android.os.Parcel in) {
        realmSet$Team(in.readString());
        realmSet$role(in.readString());
        realmSet$teamid(in.readString());
        realmSet$teamFlagDrawableId(in.readString());
        // Any nonzero byte reads as true, matching the 1 written for true and the 0 for false.
        realmSet$isFavourite(in.readByte() != 0);
    }

    // Lets readParcelable in Team$$Parcelable, or any direct Parcel reader, rebuild a Team through
    // the protected constructor.
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(android.os.Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    @Override
    public String realmGet$Team() {
        return Team;
    }

    @Override
    public boolean realmGet$isFavourite() {
        return isFavourite;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public String realmGet$teamFlagDrawableId() {
        return teamFlagDrawableId;
    }

    @Override
    public String realmGet$teamid() {
        return teamid;
    }

    @Override
    public void realmSet$Team(String team) {
        Team = team;
    }

    @Override
    public void realmSet$isFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public void realmSet$teamFlagDrawableId(String teamFlagDrawableId) {
        this.teamFlagDrawableId = teamFlagDrawableId;
    }

    @Override
    public void realmSet$teamid(String teamid) {
        this.teamid = teamid;
    }
}
