/*
 * Creates a Retrofit proxy for any annotated interface, against the base address in Consts, with a
 * Gson that converts Date fields through GsonUTCDateAdapter.
 */
package zalnolio.com.droid_app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvezo.android_video_apps_common.utils.GsonUTCDateAdapter;

import zalnolio.com.droid_app.utils.Consts;

import java.util.Date;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

public class APIServiceGenerator {

    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
            .create();

    private static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson));

    /**
     * Each call builds a new OkHttpClient from the shared builder and sets the base address and
     * client on the shared Retrofit builder again, so the static builder keeps the settings of the
     * latest call.
     */
    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient client = httpClientBuilder.build();
        Retrofit retrofit = retrofitBuilder.baseUrl(Consts.BASE_URL).client(client).build();
        return retrofit.create(serviceClass);
    }
}
