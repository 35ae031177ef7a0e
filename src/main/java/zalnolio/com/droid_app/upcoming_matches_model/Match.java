/*
 * Holds one match as a Realm-stored object that Gson also fills from JSON and that Parceler passes
 * between Android components. Gson reads the annotated fields directly, and @SerializedName maps
 * JSON keys that differ from the field names. Realm stores the fields, with matchid as the primary
 * key. Parceler moves the object through its bean getters and setters, with Match$$Parcelable
 * doing the per-field work. Every public getter and setter goes through a realmGet$/realmSet$
 * pair, so a Realm-managed proxy subclass can override that pair to reach the database, while a
 * plain instance just uses the fields.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.MatchRealmProxy;
import io.realm.MatchRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN mode makes Parceler go through getters and setters rather than fields. Listing
 * MatchRealmProxy lets a Realm-managed instance be parcelled as a Match. analyze keeps Parceler's
 * scan to this class instead of the RealmObject superclass.
 */
@Parcel(analyze = {Match.class}, value = Parcel.Serialization.BEAN, implementations = {MatchRealmProxy.class})
@SuppressWarnings("unused")

public class Match extends RealmObject implements MatchRealmProxyInterface {

    // @Expose only takes effect when Gson is built to exclude fields without it, and
    // @SerializedName gives the JSON key when it differs from the field name.
    @SerializedName("series_name")
    @Expose
    private String seriesName;

    // PRIMARY KEY
    @Expose
    @PrimaryKey
    private String matchid;

    @Expose
    private String group;

    @Expose
    private String mtype;

    @SerializedName("series_id")
    @Expose
    private String seriesId;

    // ymid has no @Expose, and neither do isFollowing, team1Id, team2Id, isAlarmCreated or
    // isDeleteMatchScheduled. A Gson set to require @Expose therefore neither reads nor writes
    // them, which leaves them to their setters.
    private String ymid;

    @Expose
    private String stage;

    @Expose
    private String status;

    // With no @SerializedName, Gson uses the field name as the JSON key and Realm uses it as the
    // column name. Renaming MatchNo, Venue, StartDate, EndDate, MatchTimeSpan or Team therefore
    // changes both mappings.
    @Expose
    private String MatchNo;

    // The field Venue shares its name with the type Venue. Java tells them apart by where each
    // name is used, as a type or as a value.
    @Expose
    private Venue Venue;

    @Expose
    private Date StartDate;

    @Expose
    private Date EndDate;

    @Expose
    private String MatchTimeSpan;

    // Both constructors start Team as an empty RealmList, so a new Match has a list rather than
    // null until setTeam replaces it.
    @Expose
    private RealmList<Team> Team;

    // The JSON key is the capitalised "Result" while the field is lower-case, so this annotation
    // is what connects the two.
    @SerializedName("Result")
    @Expose
    private MatchResult result;

    @SerializedName("date_match_start")
    @Expose
    private String dateMatchStart;

    @SerializedName("date_match_end")
    @Expose
    private String dateMatchEnd;

    private boolean isFollowing;
    private String team1Id;
    private String team2Id;

    // isAlarmCreated has a public setter but no public getter, so its value is read only through
    // realmGet$isAlarmCreated.
    private boolean isAlarmCreated, isDeleteMatchScheduled;

    // Goes through realmSet$ so that a managed proxy can store the value. On a managed instance,
    // Realm allows writes only inside a write transaction.
    public void setAlarmCreated(boolean alarmCreated) {
        realmSet$isAlarmCreated(alarmCreated);
    }

    // Realm needs a public no-argument constructor to create instances. This one also gives Team
    // an empty list.
    public Match() {
        realmSet$Team(new RealmList<>());
    }

    // ymid, isFollowing, team1Id and team2Id are not parameters, so they keep their defaults of
    // null or false. Team gets the empty list first and is then replaced by the team argument, so
    // passing null leaves Team null.
    public Match(String matchid, String group, String mtype, String seriesId, String seriesName, String stage, String status, String matchNo,
                 Venue venue, Date startDate, Date endDate, String matchTimeSpan, RealmList<Team> team, String dateMatchStart, String dateMatchEnd, boolean isAlarmCreated, boolean isDeleteMatchScheduled, MatchResult result) {
        realmSet$Team(new RealmList<>());
        realmSet$matchid(matchid);
        realmSet$group(group);
        realmSet$mtype(mtype);
        realmSet$seriesId(seriesId);
        realmSet$seriesName(seriesName);
        realmSet$stage(stage);
        realmSet$status(status);
        realmSet$MatchNo(matchNo);
        realmSet$Venue(venue);
        realmSet$StartDate(startDate);
        realmSet$EndDate(endDate);
        realmSet$MatchTimeSpan(matchTimeSpan);
        realmSet$Team(team);
        realmSet$dateMatchStart(dateMatchStart);
        realmSet$dateMatchEnd(dateMatchEnd);
        realmSet$isAlarmCreated(isAlarmCreated);
        realmSet$isDeleteMatchScheduled(isDeleteMatchScheduled);
        realmSet$result(result);
    }

    /**
     * @return The ymid
     */
    public String getYmid() {
        return realmGet$ymid();
    }

    /**
     * @param ymid The ymid
     */
    public void setYmid(String ymid) {
        realmSet$ymid(ymid);
    }

    public boolean isFollowing() {
        return realmGet$isFollowing();
    }

    public void setFollowing(boolean following) {
        // Match$$Parcelable carries this flag as the int 1 or 0.
        realmSet$isFollowing(following);
    }

    public String getTeam1Id() {
        return realmGet$team1Id();
    }

    public void setTeam1Id(String team1Id) {
        realmSet$team1Id(team1Id);
    }

    public String getTeam2Id() {
        return realmGet$team2Id();
    }

    public void setTeam2Id(String team2Id) {
        realmSet$team2Id(team2Id);
    }

    /**
     * @return The result
     */
    public MatchResult getResult() {
        return realmGet$result();
    }

    /**
     * @param result The Result
     */
    public void setResult(MatchResult result) {
        realmSet$result(result);
    }

    public boolean isDeleteMatchScheduled() {
        return realmGet$isDeleteMatchScheduled();
    }

    public void setDeleteMatchScheduled(boolean deleteMatchScheduled) {
        realmSet$isDeleteMatchScheduled(deleteMatchScheduled);
    }

    /**
     * @return The group
     */
    public String getGroup() {
        return realmGet$group();
    }

    /**
     * @param group The group
     */
    public void setGroup(String group) {
        realmSet$group(group);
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
        // matchid is the Realm primary key, so stored Matches with the same matchid refer to one
        // row, and Realm rejects changing it on a managed instance.
        realmSet$matchid(matchid);
    }

    /**
     * @return The mtype
     */
    public String getMtype() {
        return realmGet$mtype();
    }

    /**
     * @param mtype The mtype
     */
    public void setMtype(String mtype) {
        realmSet$mtype(mtype);
    }

    /**
     * @return The seriesId
     */
    public String getSeriesId() {
        return realmGet$seriesId();
    }

    /**
     * @param seriesId The series_id
     */
    public void setSeriesId(String seriesId) {
        realmSet$seriesId(seriesId);
    }

    /**
     * @return The seriesName
     */
    public String getSeriesName() {
        return realmGet$seriesName();
    }

    /**
     * @param seriesName The series_name
     */
    public void setSeriesName(String seriesName) {
        realmSet$seriesName(seriesName);
    }

    /**
     * @return The stage
     */
    public String getStage() {
        return realmGet$stage();
    }

    /**
     * @param stage The stage
     */
    public void setStage(String stage) {
        realmSet$stage(stage);
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return realmGet$status();
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * @return The MatchNo
     */
    public String getMatchNo() {
        return realmGet$MatchNo();
    }

    /**
     * @param matchNo The MatchNo
     */
    public void setMatchNo(String matchNo) {
        realmSet$MatchNo(matchNo);
    }

    /**
     * @return The Venue
     */
    public Venue getVenue() {
        return realmGet$Venue();
    }

    /**
     * @param venue The Venue
     */
    public void setVenue(Venue venue) {
        // A null Venue is allowed; Match$$Parcelable encodes it as the single int -1.
        realmSet$Venue(venue);
    }

    /**
     * @return The StartDate
     */
    public Date getStartDate() {
        return realmGet$StartDate();
    }

    /**
     * @param startDate The StartDate
     */
    public void setStartDate(Date startDate) {
        // StartDate and EndDate are Date objects, while dateMatchStart and dateMatchEnd below hold
        // separate String values; nothing here keeps the two pairs in step.
        realmSet$StartDate(startDate);
    }

    /**
     * @return The EndDate
     */
    public Date getEndDate() {
        return realmGet$EndDate();
    }

    /**
     * @param endDate The EndDate
     */
    public void setEndDate(Date endDate) {
        realmSet$EndDate(endDate);
    }

    /**
     * @return The MatchTimeSpan
     */
    public String getMatchTimeSpan() {
        return realmGet$MatchTimeSpan();
    }

    /**
     * @param matchTimeSpan The MatchTimeSpan
     */
    public void setMatchTimeSpan(String matchTimeSpan) {
        realmSet$MatchTimeSpan(matchTimeSpan);
    }

    /**
     * @return The Team
     */
    public RealmList<Team> getTeam() {
        // On a plain instance this returns the stored list itself, so changes made by callers
        // affect this Match.
        return realmGet$Team();
    }

    /**
     * @param team The Team
     */
    @ParcelPropertyConverter(TeamListParcelConverter.class)
    public void setTeam(RealmList<Team> team) {
        // The @ParcelPropertyConverter on this setter tells Parceler to parcel the list with
        // TeamListParcelConverter, the same converter Match$$Parcelable calls directly.
        realmSet$Team(team);
    }

    /**
     * @return The dateMatchStart
     */
    public String getDateMatchStart() {
        return realmGet$dateMatchStart();
    }

    /**
     * @param dateMatchStart The date_match_start
     */
    public void setDateMatchStart(String dateMatchStart) {
        realmSet$dateMatchStart(dateMatchStart);
    }

    /**
     * @return The dateMatchEnd
     */
    public String getDateMatchEnd() {
        return realmGet$dateMatchEnd();
    }

    /**
     * @param dateMatchEnd The date_match_end
     */
    public void setDateMatchEnd(String dateMatchEnd) {
        realmSet$dateMatchEnd(dateMatchEnd);
    }

    // In this class, the realmGet$/realmSet$ methods are the only code that touches the fields
    // directly. The public accessors above must keep calling them rather than the fields so that a
    // managed proxy's overrides take effect.
    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public String realmGet$MatchNo() {
        return MatchNo;
    }

    @Override
    public String realmGet$MatchTimeSpan() {
        return MatchTimeSpan;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public RealmList<Team> realmGet$Team() {
        return Team;
    }

    @Override
    public Venue realmGet$Venue() {
        return Venue;
    }

    @Override
    public String realmGet$dateMatchEnd() {
        return dateMatchEnd;
    }

    @Override
    public String realmGet$dateMatchStart() {
        return dateMatchStart;
    }

    @Override
    public String realmGet$group() {
        return group;
    }

    @Override
    public boolean realmGet$isAlarmCreated() {
        return isAlarmCreated;
    }

    @Override
    public boolean realmGet$isDeleteMatchScheduled() {
        return isDeleteMatchScheduled;
    }

    @Override
    public boolean realmGet$isFollowing() {
        return isFollowing;
    }

    @Override
    public String realmGet$matchid() {
        return matchid;
    }

    @Override
    public String realmGet$mtype() {
        return mtype;
    }

    @Override
    public MatchResult realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$seriesId() {
        return seriesId;
    }

    @Override
    public String realmGet$seriesName() {
        return seriesName;
    }

    @Override
    public String realmGet$stage() {
        return stage;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$team1Id() {
        return team1Id;
    }

    @Override
    public String realmGet$team2Id() {
        return team2Id;
    }

    @Override
    public String realmGet$ymid() {
        return ymid;
    }

    // Each realmSet$ just assigns the field, with no checks, so null is accepted for every
    // reference field of a plain instance.
    @Override
    public void realmSet$EndDate(Date endDate) {
        this.EndDate = endDate;
    }

    @Override
    public void realmSet$MatchNo(String matchNo) {
        this.MatchNo = matchNo;
    }

    @Override
    public void realmSet$MatchTimeSpan(String matchTimeSpan) {
        this.MatchTimeSpan = matchTimeSpan;
    }

    @Override
    public void realmSet$StartDate(Date startDate) {
        this.StartDate = startDate;
    }

    // Stores the given list reference rather than copying its elements, so on a plain instance the
    // caller's list and this Match share one list.
    @Override
    public void realmSet$Team(RealmList<Team> team) {
        this.Team = team;
    }

    @Override
    public void realmSet$Venue(Venue venue) {
        this.Venue = venue;
    }

    @Override
    public void realmSet$dateMatchEnd(String dateMatchEnd) {
        this.dateMatchEnd = dateMatchEnd;
    }

    @Override
    public void realmSet$dateMatchStart(String dateMatchStart) {
        this.dateMatchStart = dateMatchStart;
    }

    @Override
    public void realmSet$group(String group) {
        this.group = group;
    }

    @Override
    public void realmSet$isAlarmCreated(boolean isAlarmCreated) {
        this.isAlarmCreated = isAlarmCreated;
    }

    @Override
    public void realmSet$isDeleteMatchScheduled(boolean isDeleteMatchScheduled) {
        this.isDeleteMatchScheduled = isDeleteMatchScheduled;
    }

    @Override
    public void realmSet$isFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    @Override
    public void realmSet$matchid(String matchid) {
        this.matchid = matchid;
    }

    @Override
    public void realmSet$mtype(String mtype) {
        this.mtype = mtype;
    }

    // Keeps the nested MatchResult as given. A null result is what Match$$Parcelable writes as the
    // -1 marker.
    @Override
    public void realmSet$result(MatchResult result) {
        this.result = result;
    }

    @Override
    public void realmSet$seriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    @Override
    public void realmSet$seriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    @Override
    public void realmSet$stage(String stage) {
        this.stage = stage;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$team1Id(String team1Id) {
        this.team1Id = team1Id;
    }

    @Override
    public void realmSet$team2Id(String team2Id) {
        this.team2Id = team2Id;
    }

    // ymid changes only through this pair, since it has no constructor parameter.
    @Override
    public void realmSet$ymid(String ymid) {
        this.ymid = ymid;
    }
}
