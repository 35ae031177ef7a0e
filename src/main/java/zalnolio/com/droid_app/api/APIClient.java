/*
 * Builds Retrofit service proxies on demand. Each getter makes a new Gson that reads and writes
 * only fields marked with @Expose and leaves HTML characters unescaped, then a new Retrofit bound
 * to its own base address. The matches service also parses dates in the yyyy-MM-dd'T'HH:mm:ssZ
 * form, and the photo service takes its base address from Consts.
 */
package zalnolio.com.droid_app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import zalnolio.com.droid_app.utils.Consts;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

public class APIClient
{
    public static final String WEB_URL = "https://query.yahooapis.com/";
    private static APIClient instance = new APIClient();
    private UpcomingMatchesAPIService upcomingMatchesAPIService;
    private Gson gson;

    public static APIClient getInstance()
    {
        return instance;
    }

    /**
     * Every call rebuilds Gson and Retrofit and overwrites both shared fields, so callers keep the
     * returned proxy instead of fetching it again.
     */
    public UpcomingMatchesAPIService getUpcomingMatchesAPIService()
    {
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .disableHtmlEscaping()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        upcomingMatchesAPIService = new Retrofit.Builder()
                .baseUrl(WEB_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(UpcomingMatchesAPIService.class);

        return upcomingMatchesAPIService;
    }

    public PhotosAPI getPhotoAPIService()
    {
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .disableHtmlEscaping()
                .create();

        return new Retrofit.Builder()
                .baseUrl(Consts.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(PhotosAPI.class);
    }
}
