/*
 * Declares the video endpoints: six getVideos overloads that POST to the same stream.php path with
 * different query parameter sets, plus calls for a video's address, one video by id and a page of
 * tags. Every argument is placed in the query string, never in a request body, so the overloads
 * differ only in which keys the server receives. Callers choose an overload by which filters they
 * have, for example adding a type filter or switching to search_by.
 */
package zalnolio.com.droid_app.api;

import com.renvezo.android_video_apps_common.models.GetVideoUrlResponse;
import com.renvezo.android_video_apps_common.models.TagsAPIResponse;

import zalnolio.com.droid_app.models.VineVideoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideosAPI
{

    /**
     * Paged listing by query text, with the test flag sent as a string under the test key.
     */
    @POST("cric/api/stream.php/")
    Call<List<VineVideoModel>> getVideos(@Query("page") int page,
                                         @Query("query") String query,
                                         @Query("test") String isTest,
                                         @Query("versionCode") int versionCode);

    /**
     * Same request as the overload above, with a type filter added.
     */
    @POST("cric/api/stream.php/")
    Call<List<VineVideoModel>> getVideos(@Query("page") int page,
                                         @Query("query") String query,
                                         @Query("test") String isTest,
                                         @Query("versionCode") int versionCode,
                                         @Query("type") String videoType);

    /**
     * Search mode is chosen by search_by, and no test flag is sent.
     */
    @POST("cric/api/stream.php/")
    Call<List<VineVideoModel>> getVideos(@Query("search_by") String searchType,
                                         @Query("page") int page,
                                         @Query("query") String query,
                                         @Query("versionCode") int versionCode);

    @POST("cric/api/stream.php/")
    Call<List<VineVideoModel>> getVideos(@Query("search_by") String searchType,
                                         @Query("page") int page,
                                         @Query("query") String query,
                                         @Query("versionCode") int versionCode,
                                         @Query("type") String videoType);

    @POST("cric/api/getvideourl.php/")
    Call<GetVideoUrlResponse> getVideoUrl(@Query("videoid") String videoId);

    /**
     * The only GET, and it decodes a single VineVideoModel instead of a list.
     */
    @GET("cric//api/getvideo.php/")
    Call<VineVideoModel> getIplSingleVideo(@Query("id") String id);

    /**
     * Paging here goes through the total key rather than page, so offset is sent as total.
     */
    @POST("cric/api/stream.php/")
    Call<List<VineVideoModel>> getVideos(@Query("query") String searchText,
                           @Query("test") String isTest,
                           @Query("versionCode") int versionCode,
                           @Query("total") int offset);

    @POST("cric/api/stream.php/")
    Call<List<VineVideoModel>> getVideos(@Query("query") String searchText,
                           @Query("test") String isTest,
                           @Query("versionCode") int versionCode,
                           @Query("total") int offset,
                           @Query("type") String videoType);

    /**
     * The offset argument is sent under the page key.
     */
    @POST("cric/api/tags.php/")
    Call<List<TagsAPIResponse>> getTags(@Query("page") int offset);
}
