/*
 * Top-level Gson shape for the upcoming matches response, holding only the object under the JSON
 * key query.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingMatchesAPIResult {
    @SerializedName("query")
    @Expose
    private UpcomingMatchAPIResultQuery upcomingMatchApiResultQuery;

    public UpcomingMatchAPIResultQuery getUpcomingMatchApiResultQuery() {
        return upcomingMatchApiResultQuery;
    }

    public void setUpcomingMatchApiResultQuery(UpcomingMatchAPIResultQuery upcomingMatchApiResultQuery) {
        this.upcomingMatchApiResultQuery = upcomingMatchApiResultQuery;
    }
}
