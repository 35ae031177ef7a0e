/*
 * Declares GET queries against the base address of the Retrofit that creates the proxy, each
 * decoding into UpcomingMatchesAPIResult.
 */
package zalnolio.com.droid_app.api;

import zalnolio.com.droid_app.upcoming_matches_model.UpcomingMatchesAPIResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UpcomingMatchesAPIService
{

    @GET("v1/public/yql?q=select%20*%20from%20cricket.upcoming_matches%20(0%2C120)&format=json&env=store%3A%2F%2F0TxIGQMQbObzvU4Apia0V0&callback=")
    Call<UpcomingMatchesAPIResult> getUpcomingMatches();

    @GET("v1/public/yql?q=select%20*%20from%20cricket.past_matches%20(0%2C150)&format=json&env=store%3A%2F%2F0TxIGQMQbObzvU4Apia0V0")
    Call<UpcomingMatchesAPIResult> getPastMatches();

    /**
     * The address is supplied at call time in place of a fixed path.
     */
    @GET
    Call<UpcomingMatchesAPIResult> getUpcomingMatches(@Url String url);
}
