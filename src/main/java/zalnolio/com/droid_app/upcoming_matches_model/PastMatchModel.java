/*
 * Describes one match as returned by the matches API, combining schedule fields, the venue, the
 * list of teams and, once played, the nested MatchResultModel. Gson fills the annotated fields,
 * using @SerializedName where the JSON key differs from the field name, as with series_id and
 * date_match_end. team1Id, team2Id and the two boolean flags carry no @Expose, so under an
 * expose-only Gson they never come from JSON and are set only through setters or the constructor.
 * Dates and the match number stay strings, so no parsing or validation happens here.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.ParcelPropertyConverter;

public class PastMatchModel {

    /**
     * Stays null when the JSON has no Result object, so callers reading it have to handle null.
     */
    @Expose
    @SerializedName("Result")
    private MatchResultModel Result;

    private String team1Id;

    private String team2Id;

    @Expose
    private String group;


    /**
     * isAlarmCreated starts false and changes only through this setter or the full constructor.
     */
    public void setAlarmCreated(boolean alarmCreated) {
        isAlarmCreated = alarmCreated;
    }

    private boolean isAlarmCreated;

    @Expose
    @SerializedName("date_match_start")
    private String date_match_start;


    public String getTeam1Id() {
        return team1Id;
    }

    public void setTeam1Id(String team1Id) {
        this.team1Id = team1Id;
    }

    public String getTeam2Id() {
        return team2Id;
    }

    public void setTeam2Id(String team2Id) {
        this.team2Id = team2Id;
    }


    public MatchResultModel getResult() {
        return Result;
    }

    public void setResult(MatchResultModel result) {
        this.Result = result;
    }

    /**
     * isDeleteMatchScheduled defaults to false and is set only by setDeleteMatchScheduled or the
     * full constructor.
     */
    public boolean isDeleteMatchScheduled() {
        return isDeleteMatchScheduled;
    }

    public void setDeleteMatchScheduled(boolean deleteMatchScheduled) {
        isDeleteMatchScheduled = deleteMatchScheduled;
    }

    private boolean isDeleteMatchScheduled;


    @SerializedName("date_match_end")
    @Expose
    private String date_match_end;

    public PastMatchModel() {
    }

    /**
     * Takes every field except team1Id and team2Id, which stay null until their setters run. The
     * team list and result are stored by reference, so a null team argument replaces the default
     * empty list and getTeam then returns null.
     */
    public PastMatchModel(String matchid, String group, String mtype, String seriesId, String series_name, String stage, String status, String matchNo, Venue venue, String startDate, String endDate, String matchTimeSpan, ArrayList<Team> team, String date_match_start, String date_match_end, boolean isAlarmCreated,boolean isDeleteMatchScheduled, MatchResultModel result) {
        super();
        this.matchid = matchid;
        this.group = group;
        this.mtype = mtype;
        this.seriesId = seriesId;
        this.series_name = series_name;
        this.stage = stage;
        this.status = status;
        MatchNo = matchNo;
        Venue = venue;
        StartDate = startDate;
        EndDate = endDate;
        MatchTimeSpan = matchTimeSpan;
        Team = team;
        this.date_match_start = date_match_start;
        this.date_match_end = date_match_end;
        this.isAlarmCreated = isAlarmCreated;
        this.isDeleteMatchScheduled = isDeleteMatchScheduled;
        Result = result;
    }


    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Expose
    private String matchid;

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    @Expose
    private String mtype;

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
    /**
     * The JSON key is series_id while the field is seriesId, so this annotation is what links
     * them.
     */
    @SerializedName("series_id")
    @Expose
    private String seriesId;
    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    @SerializedName("series_name")
    @Expose
    private String series_name;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    @Expose
    private String stage;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Expose
    private String MatchNo;

    public String getMatchNo() {
        return MatchNo;
    }

    public void setMatchNo(String matchNo) {
        MatchNo = matchNo;
    }

    /**
     * Held as a Venue RealmObject, so the same instance type can be stored in Realm or parcelled
     * through Venue$$Parcelable.
     */
    @Expose
    private zalnolio.com.droid_app.upcoming_matches_model.Venue Venue;

    public zalnolio.com.droid_app.upcoming_matches_model.Venue getVenue() {
        return Venue;
    }

    public void setVenue(zalnolio.com.droid_app.upcoming_matches_model.Venue venue) {
        Venue = venue;
    }

    @Expose
    private String StartDate;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    @Expose
    private String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    @Expose
    private String MatchTimeSpan;

    public String getMatchTimeSpan() {
        return MatchTimeSpan;
    }

    public void setMatchTimeSpan(String matchTimeSpan) {
        MatchTimeSpan = matchTimeSpan;
    }

    /**
     * Starts empty so a model built without a Team key still returns a list; Gson replaces it when
     * the key is present.
     */
    @Expose
    private ArrayList<zalnolio.com.droid_app.upcoming_matches_model.Team> Team = new ArrayList<>();

    public ArrayList<zalnolio.com.droid_app.upcoming_matches_model.Team> getTeam() {
        return Team;
    }

    /**
     * Points Parceler at TeamListParcelConverter for this property, so the list is written item by
     * item through that converter.
     */
    @ParcelPropertyConverter(TeamListParcelConverter.class)
    public void setTeam(ArrayList<zalnolio.com.droid_app.upcoming_matches_model.Team> team) {
        Team = team;
    }



    /**
     * Returns the raw string from JSON; comparing or scheduling on it needs parsing by the caller.
     */
    public String getDate_match_start() {
        return date_match_start;
    }

    public void setDate_match_start(String date_match_start) {
        this.date_match_start = date_match_start;
    }

    public String getDate_match_end() {
        return date_match_end;
    }

    public void setDate_match_end(String date_match_end) {
        this.date_match_end = date_match_end;
    }


}
