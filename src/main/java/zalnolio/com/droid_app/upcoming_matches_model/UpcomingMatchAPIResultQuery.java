package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "query" object of a matches response; the matches sit under its "results"
 * key.
 */
public class UpcomingMatchAPIResultQuery {

    /**
     * Null when the query object has no results key; the matches are reached only through this
     * object.
     */
    @SerializedName("results")
    @Expose
    private UpcomingMatchQueryResult upcomingMatchQueryResult;

    public UpcomingMatchQueryResult getUpcomingMatchQueryResult() {
        return upcomingMatchQueryResult;
    }

    public void setUpcomingMatchQueryResult(UpcomingMatchQueryResult upcomingMatchQueryResult) {
        this.upcomingMatchQueryResult = upcomingMatchQueryResult;
    }
}
