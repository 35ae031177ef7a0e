/*
 * Holds one live-score entry as 23 plain string fields: match identifiers, series details, the two
 * teams, the score and run-rate figures, and status text. Values can be set all at once through
 * the long constructor, or one by one through setters on an empty instance. Counts, overs and
 * rates such as overs, wickets and run_rate are stored as text and never parsed here, so callers
 * must convert them and handle null or malformed values. The class has no parcel or JSON
 * annotations of its own.
 */
package zalnolio.com.droid_app.models;

public class LiveScoreModel {
    private String description;
    /**
     * Two separate identifier strings, mid and ymid, are stored independently. Nothing here links
     * one to the other.
     */
    private String mid;
    private String overs;
    /**
     * Like the other numeric-looking fields, this is kept as a String. A value such as "12" must
     * be parsed by the reader, and parsing will fail on null or non-digit text.
     */
    private String remaining_balls;
    private String remaining_overs;
    private String remaining_wickets;
    private String required_run_rate;
    private String run_rate;
    private String score;
    private String series_id;
    private String series_name;
    private String series_short_name;
    /**
     * Stored exactly as supplied. No date or time format is enforced or checked here.
     */
    private String startTimeEspn;
    private String status;
    private String summary;
    private String target;
    /**
     * Team details come in pairs (flag and name for team 1 and team 2). Nothing checks that both
     * members of a pair are set.
     */
    private String team1_flag;
    private String team1_name;
    private String team2_flag;
    private String team2_name;
    private String type;
    private String wickets;
    private String ymid;

    /**
     * Leaves every field null. Callers using this constructor must fill in values through the
     * setters before reading them.
     */
    public LiveScoreModel() {

    }

    /**
     * All 23 parameters are Strings, so the compiler cannot catch swapped arguments. For example,
     * passing run_rate in the required_run_rate position compiles and silently stores each value
     * in the other field. Arguments follow the field declaration order, from description through
     * ymid.
     */
    public LiveScoreModel(String description, String mid, String overs, String remaining_balls, String remaining_overs, String remaining_wickets, String required_run_rate, String run_rate, String score, String series_id, String series_name, String series_short_name, String startTimeEspn, String status, String summary, String target, String team1_flag, String team1_name, String team2_flag, String team2_name, String type, String wickets, String ymid) {

        // Each argument is stored as given, with no trimming, null check or validation.
        this.description = description;
        this.mid = mid;
        this.overs = overs;
        this.remaining_balls = remaining_balls;
        this.remaining_overs = remaining_overs;
        this.remaining_wickets = remaining_wickets;
        this.required_run_rate = required_run_rate;
        this.run_rate = run_rate;
        this.score = score;
        this.series_id = series_id;
        this.series_name = series_name;
        this.series_short_name = series_short_name;
        this.startTimeEspn = startTimeEspn;
        this.status = status;
        this.summary = summary;
        this.target = target;
        this.team1_flag = team1_flag;
        this.team1_name = team1_name;
        this.team2_flag = team2_flag;
        this.team2_name = team2_name;
        this.type = type;
        this.wickets = wickets;
        this.ymid = ymid;
    }

    /**
     * Each getter returns its field unchanged and each setter overwrites it. Null is accepted and
     * returned as-is.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    /**
     * Accessor names keep the field's underscores, such as getRemaining_balls. Any code that finds
     * properties by accessor name sees these exact names.
     */
    public String getRemaining_balls() {
        return remaining_balls;
    }

    public void setRemaining_balls(String remaining_balls) {
        this.remaining_balls = remaining_balls;
    }

    public String getRemaining_overs() {
        return remaining_overs;
    }

    public void setRemaining_overs(String remaining_overs) {
        this.remaining_overs = remaining_overs;
    }

    public String getRemaining_wickets() {
        return remaining_wickets;
    }

    public void setRemaining_wickets(String remaining_wickets) {
        this.remaining_wickets = remaining_wickets;
    }

    public String getRequired_run_rate() {
        return required_run_rate;
    }

    public void setRequired_run_rate(String required_run_rate) {
        this.required_run_rate = required_run_rate;
    }

    public String getRun_rate() {
        return run_rate;
    }

    public void setRun_rate(String run_rate) {
        this.run_rate = run_rate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeries_short_name() {
        return series_short_name;
    }

    public void setSeries_short_name(String series_short_name) {
        this.series_short_name = series_short_name;
    }

    public String getStartTimeEspn() {
        return startTimeEspn;
    }

    public void setStartTimeEspn(String startTimeEspn) {
        this.startTimeEspn = startTimeEspn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTeam1_flag() {
        return team1_flag;
    }

    public void setTeam1_flag(String team1_flag) {
        this.team1_flag = team1_flag;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public void setTeam1_name(String team1_name) {
        this.team1_name = team1_name;
    }

    public String getTeam2_flag() {
        return team2_flag;
    }

    public void setTeam2_flag(String team2_flag) {
        this.team2_flag = team2_flag;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public void setTeam2_name(String team2_name) {
        this.team2_name = team2_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    /**
     * Last accessor pair. Any new field also needs a constructor parameter at its matching
     * position if it should be set through the long constructor.
     */
    public String getYmid() {
        return ymid;
    }

    public void setYmid(String ymid) {
        this.ymid = ymid;
    }


}
