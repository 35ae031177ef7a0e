package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "results" object of a matches response: the list under its "Match" key.
 */
public class UpcomingMatchQueryResult {

    /**
     * Named matches here but read from the key Match; null when that key is absent.
     */
    @SerializedName("Match")
    @Expose
    private List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }
}
