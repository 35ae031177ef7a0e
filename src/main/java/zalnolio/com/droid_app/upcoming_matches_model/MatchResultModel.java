/*
 * Holds the result block of a finished match as Gson reads it from JSON: the date, the by, how,
 * isdl, isff and isso strings, and a list of per-team entries. Every value stays a raw string, so
 * any parsing is left to callers. The no-argument constructor lets Gson build an empty instance
 * and fill its fields, while the full constructor lets other code assemble one directly.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchResultModel {



   @SerializedName("Date")
    @Expose
    private String Date;


    @SerializedName("by")
    @Expose
    private String by;

    @SerializedName("how")
    @Expose
    private String how;

    @SerializedName("isdl")
    @Expose
    private String isdl;

    @SerializedName("isff")
    @Expose
    private String isff;

    @SerializedName("isso")
    @Expose
    private String isso;

    private String matchid;

    /**
     * Starts as an empty list so a default-built instance never returns null from getTeam. The
     * full constructor replaces it with the caller's list reference, so a null argument there
     * makes getTeam return null.
     */
    private ArrayList<MatchResultTeamModel> Team = new ArrayList<MatchResultTeamModel>();


    public MatchResultModel() {
    }

    public MatchResultModel(String matchid,String by, String how, String isdl, String isff, String isso, ArrayList<MatchResultTeamModel> Team, String date) {
        super();
        this.matchid = matchid;
        this.by = by;
        this.how = how;
        this.isdl = isdl;
        this.isff = isff;
        this.isso = isso;
        this.Team = Team;
        this.Date = date;
    }



    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getHow() {
        return how;
    }

    public void setHow(String how) {
        this.how = how;
    }

    public String getIsdl() {
        return isdl;
    }

    public void setIsdl(String isdl) {
        this.isdl = isdl;
    }

    public String getIsff() {
        return isff;
    }

    public void setIsff(String isff) {
        this.isff = isff;
    }

    public String getIsso() {
        return isso;
    }

    public void setIsso(String isso) {
        this.isso = isso;
    }

    /**
     * Returns the live list, not a copy, and there is no setter, so callers change team entries by
     * editing this list.
     */
    public ArrayList<MatchResultTeamModel> getTeam() {
        return Team;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }
}
