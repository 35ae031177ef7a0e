/*
 * Holds one team's row of standings: name, short name, flag, games played, won, lost and no-result
 * counts, points, rr and two ids. It has a no-argument constructor and getter and setter pairs for
 * every field, so it can be built empty and filled by property. It also moves through a Parcel,
 * where the boxed Long fields are written with their type and null state so that they survive the
 * trip.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamFirebaseModel implements Parcelable {

    private String flag;

    /**
     * All numeric fields are boxed Longs, so they can be null when a value is absent. Unboxing a
     * null getter result, for example with long n = getPlayed(), throws a NullPointerException.
     */
    private Long id;

    private Long lost;

    private Long noResult;

    private Long played;

    private Long points;

    private String team;

    private Long won;

    private String shortName;
    /**
     * rr is held as a String rather than a number, so any arithmetic on it needs parsing by the
     * caller first.
     */
    private String rr;

    private Long yahooTeamId;

    public TeamFirebaseModel() {
    }

    /**
     * The arguments follow the field order. Several neighbouring parameters share the type Long
     * (id, lost, noResult, played, points), so a misordered call compiles and silently mixes up
     * the standings.
     */
    public TeamFirebaseModel(String flag, Long id, Long lost, Long noResult, Long played, Long points, String team, Long won, String shortName, String rr, Long yahooTeamId) {
        this.flag = flag;
        this.id = id;
        this.lost = lost;
        this.noResult = noResult;
        this.played = played;
        this.points = points;
        this.team = team;
        this.won = won;
        this.shortName = shortName;
        this.rr = rr;
        this.yahooTeamId = yahooTeamId;
    }

    public Long getYahooTeamId() {
        return yahooTeamId;
    }

    public void setYahooTeamId(Long yahooTeamId) {
        this.yahooTeamId = yahooTeamId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getRr() {
        return rr;
    }

    public void setRr(String rr) {
        this.rr = rr;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLost() {
        return lost;
    }

    public void setLost(Long lost) {
        this.lost = lost;
    }

    public Long getNoResult() {
        return noResult;
    }

    public void setNoResult(Long noResult) {
        this.noResult = noResult;
    }

    public Long getPlayed() {
        return played;
    }

    public void setPlayed(Long played) {
        this.played = played;
    }

    public Long getPoints() {
        return points;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public Long getWon() {
        return won;
    }

    public void setWon(Long won) {
        this.won = won;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and Longs through writeValue. writeValue stores a type
        // tag before the value, so a null Long reads back as null instead of 0. The eleven writes
        // must stay in exactly the order the Parcel constructor reads them.
        dest.writeString(this.flag);
        dest.writeValue(this.id);
        dest.writeValue(this.lost);
        dest.writeValue(this.noResult);
        dest.writeValue(this.played);
        dest.writeValue(this.points);
        dest.writeString(this.team);
        dest.writeValue(this.won);
        dest.writeString(this.shortName);
        dest.writeString(this.rr);
        dest.writeValue(this.yahooTeamId);
    }

    protected TeamFirebaseModel(Parcel in) {
        this.flag = in.readString();
        // readValue returns an Object, which is cast back to Long. If the write and read orders
        // ever drift, this cast meets a String or the wrong tag and fails at runtime.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.lost = (Long) in.readValue(Long.class.getClassLoader());
        this.noResult = (Long) in.readValue(Long.class.getClassLoader());
        this.played = (Long) in.readValue(Long.class.getClassLoader());
        this.points = (Long) in.readValue(Long.class.getClassLoader());
        this.team = in.readString();
        this.won = (Long) in.readValue(Long.class.getClassLoader());
        this.shortName=in.readString();
        this.rr=in.readString();
        this.yahooTeamId=(Long)in.readValue((Long.class.getClassLoader()));
    }

    public static final Parcelable.Creator<TeamFirebaseModel> CREATOR = new Parcelable.Creator<TeamFirebaseModel>() {
        @Override
        public TeamFirebaseModel createFromParcel(Parcel source) {
            return new TeamFirebaseModel(source);
        }

        @Override
        public TeamFirebaseModel[] newArray(int size) {
            return new TeamFirebaseModel[size];
        }
    };
}
