/*
 * Plain Gson shape for one team entry inside a MatchResultModel, holding the team id and the
 * matchwon string, with no database or parcel support.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchResultTeamModel {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("matchwon")
    @Expose
    private String matchwon;

    public MatchResultTeamModel() {
    }

    /**
     * Stores both values as given; neither is checked, so nulls pass straight through.
     */
    public MatchResultTeamModel(String id, String matchwon) {
        super();
        this.id = id;
        this.matchwon = matchwon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatchwon() {
        return matchwon;
    }

    public void setMatchwon(String matchwon) {
        this.matchwon = matchwon;
    }

}
