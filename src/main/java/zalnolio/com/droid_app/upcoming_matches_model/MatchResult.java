/*
 * Holds the result of one match as a Realm object that Gson fills from JSON and Parceler moves
 * through MatchResult$$Parcelable. Gson maps the JSON keys Date, how, by, isdl, isso, isff and
 * PlayerTeam onto the fields. matchid has no @Expose and serves as the Realm primary key. Public
 * getters and setters go through realmGet$/realmSet$ pairs, so a Realm-managed proxy can send them
 * to the database.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.MatchResultRealmProxy;
import io.realm.MatchResultRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN mode makes Parceler use the getters and setters. MatchResultRealmProxy is listed so that a
 * managed instance still parcels as a MatchResult.
 */
@Parcel(analyze = {MatchResult.class}, value = Parcel.Serialization.BEAN, implementations = {MatchResultRealmProxy.class})
public class MatchResult extends RealmObject implements MatchResultRealmProxyInterface {

    // The JSON key Date is capitalised while the field is not, so this annotation is needed for
    // Gson to fill it. The value stays a String, with no date parsing.
    @SerializedName("Date")
    @Expose
    private String date;

    // PRIMARY KEY
    @PrimaryKey
    private String matchid;

    @SerializedName("how")
    @Expose
    private String how;

    @SerializedName("by")
    @Expose
    private String by;

    @SerializedName("isdl")
    @Expose
    private String isdl;

    @SerializedName("isso")
    @Expose
    private String isso;

    @SerializedName("isff")
    @Expose
    private String isff;

    // The JSON key PlayerTeam maps onto the field team, a list of MatchResultTeam.
    @SerializedName("PlayerTeam")
    @Expose
    private RealmList<MatchResultTeam> team;

    // Realm needs this no-argument constructor. It starts team as an empty list, so getTeam on a
    // new object returns a list rather than null.
    public MatchResult() {
        realmSet$team(new RealmList<>());
    }

    // The parameter order differs from both the field order and the Parcel order, so match
    // arguments to parameters by name. team gets the empty default and is then replaced by the
    // argument, so passing null leaves it null.
    public MatchResult(String matchid, String by, String how, String isdl, String isff, String isso, RealmList<MatchResultTeam> team, String date) {
        realmSet$team(new RealmList<>());
        realmSet$matchid(matchid);
        realmSet$by(by);
        realmSet$how(how);
        realmSet$isdl(isdl);
        realmSet$isff(isff);
        realmSet$isso(isso);
        realmSet$team(team);
        realmSet$date(date);
    }

    /**
     * @return The matchid
     */
    public String getMatchid() {
        return realmGet$matchid();
    }

    /**
     * @param matchid The matchid
     */
    public void setMatchid(String matchid) {
        // matchid is the primary key, so Realm rejects changing it on a managed instance, and
        // stored results with the same matchid refer to one row.
        realmSet$matchid(matchid);
    }

    /**
     * @return The by
     */
    public String getBy() {
        return realmGet$by();
    }

    /**
     * @param by The by
     */
    public void setBy(String by) {
        realmSet$by(by);
    }

    /**
     * @return The how
     */
    public String getHow() {
        return realmGet$how();
    }

    /**
     * @param how The how
     */
    public void setHow(String how) {
        realmSet$how(how);
    }

    /**
     * @return The isdl
     */
    public String getIsdl() {
        return realmGet$isdl();
    }

    /**
     * @param isdl The isdl
     */
    public void setIsdl(String isdl) {
        realmSet$isdl(isdl);
    }

    /**
     * @return The isff
     */
    public String getIsff() {
        return realmGet$isff();
    }

    /**
     * @param isff The isff
     */
    public void setIsff(String isff) {
        realmSet$isff(isff);
    }

    /**
     * @return The isso
     */
    public String getIsso() {
        return realmGet$isso();
    }

    /**
     * @param isso The isso
     */
    public void setIsso(String isso) {
        realmSet$isso(isso);
    }

    /**
     * @return The team
     */
    public RealmList<MatchResultTeam> getTeam() {
        return realmGet$team();
    }

    /**
     * @param team The PlayerTeam
     */
    @ParcelPropertyConverter(MatchResultTeamParcelConverter.class)
    public void setTeam(RealmList<MatchResultTeam> team) {
        // Parceler uses the MatchResultTeamParcelConverter named on this setter for the team list,
        // the same converter MatchResult$$Parcelable calls directly.
        realmSet$team(team);
    }

    /**
     * @return The date
     */
    public String getDate() {
        return realmGet$date();
    }

    /**
     * @param date The Date
     */
    public void setDate(String date) {
        realmSet$date(date);
    }

    @Override
    public String realmGet$by() {
        return by;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$how() {
        return how;
    }

    @Override
    public String realmGet$isdl() {
        return isdl;
    }

    @Override
    public String realmGet$isff() {
        return isff;
    }

    @Override
    public String realmGet$isso() {
        return isso;
    }

    @Override
    public String realmGet$matchid() {
        return matchid;
    }

    // Returns the stored list itself, so callers that modify it change this object.
    @Override
    public RealmList<MatchResultTeam> realmGet$team() {
        return team;
    }

    @Override
    public void realmSet$by(String by) {
        this.by = by;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$how(String how) {
        this.how = how;
    }

    @Override
    public void realmSet$isdl(String isdl) {
        this.isdl = isdl;
    }

    @Override
    public void realmSet$isff(String isff) {
        this.isff = isff;
    }

    @Override
    public void realmSet$isso(String isso) {
        this.isso = isso;
    }

    @Override
    public void realmSet$matchid(String matchid) {
        this.matchid = matchid;
    }

    // Keeps the list reference it is given, so on a plain instance later changes to the caller's
    // list show up here.
    @Override
    public void realmSet$team(RealmList<MatchResultTeam> team) {
        this.team = team;
    }
}
