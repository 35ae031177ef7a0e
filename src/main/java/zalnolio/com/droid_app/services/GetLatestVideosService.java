/*
 * Fetches a list of videos from the backend VideosAPI, stores the ones not yet known in Realm, and
 * reports the task state through local broadcasts on GET_LATEST_VIDEOS_TASK. Three static starters
 * put the query, category, version code and page or total into an intent. onHandleIntent copies
 * these into fields and chooses one request shape: search when a query is present, a total-based
 * request when "total" is non-zero, and a page request otherwise, each with a type argument when
 * one was given. It broadcasts a started notice, enqueues the call, and on the response inserts
 * new videos, then broadcasts success or failure.
 */
package zalnolio.com.droid_app.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineSharingUrls;
import zalnolio.com.droid_app.models.VineThumb;
import zalnolio.com.droid_app.models.VineVideoModel;
import zalnolio.com.droid_app.utils.Consts;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class GetLatestVideosService extends IntentService {

    /**
     * This value is the same string DownloadVideoService.sendResult uses as its success key, so
     * results from both services arrive under one extra on this action.
     */
    public static final String IS_TASK_COMPLETED_SUCCESSFULLY_KEY =
            "is_success_key";
    public static final String IS_TASK_STARTED_KEY =
            "renvezo.com.pslvideos.services.GetLatestVideosService.IS_TASK_STARTED_KEY";
    public static final String GET_LATEST_VIDEOS_TASK =
            "renvezo.com.pslvideos.services.GetLatestVideosService.GET_LATEST_VIDEOS_TASK";
    /**
     * The request parameters are instance fields, not locals, so a null intent leaves the previous
     * intent's values in place for the request that follows.
     */
    private String query;
    private String category;
    private int page;
    private int versionCode;
    private int total;
    private String type;
    private LocalBroadcastManager broadcastManager;

    public GetLatestVideosService() {
        super("GetLatestVideosService");
    }

    /**
     * No "type" extra is sent, so onHandleIntent picks the getVideos overloads that take no type.
     */
    public static void startActionGetLatestVideos(Context context, String query, String category, int versionCode, int page) {
        Intent intent = new Intent(context, GetLatestVideosService.class);
        intent.putExtra("key_query", query);
        intent.putExtra("key_category", category);
        intent.putExtra("key_version_code", versionCode);
        intent.putExtra("key_page", page);
        context.startService(intent);
    }

    /**
     * The added "type" extra makes onHandleIntent use the getVideos overloads that carry a type
     * argument.
     */
    public static void startActionGetLatestVideos(Context context, String query, String category, int versionCode, int page, String type) {
        Intent intent = new Intent(context, GetLatestVideosService.class);
        intent.putExtra("key_query", query);
        intent.putExtra("key_category", category);
        intent.putExtra("key_version_code", versionCode);
        intent.putExtra("key_page", page);
        intent.putExtra("type", type);
        context.startService(intent);
    }

    /**
     * The page argument is sent as the "total" extra, which the total request reads when there is
     * no search query.
     */
    public static void getLatestTotalVideos(Context context
            , String query
            , String category
            , int versionCode, int page) {
        Intent intent = new Intent(context, GetLatestVideosService.class);
        intent.putExtra("key_query", query);
        intent.putExtra("key_category", category);
        intent.putExtra("key_version_code", versionCode);
        intent.putExtra("total", page);
        context.startService(intent);
    }

    /**
     * Send back result to the caller (activity/fragment).
     *
     * @param isStarted    - whether or not the event was started
     * @param isSuccessful - whether or not the event started successfully
     */
    public void sendResult(boolean isStarted,
                           boolean isSuccessful) {
        Intent localIntent =
                new Intent(GET_LATEST_VIDEOS_TASK)
                        .putExtra(IS_TASK_STARTED_KEY, isStarted)
                        .putExtra(IS_TASK_COMPLETED_SUCCESSFULLY_KEY, isSuccessful);
        broadcastManager.sendBroadcast(localIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            query = intent.getStringExtra("key_query");
            // Missing int extras read as 0, and missing strings read as null.
            versionCode = intent.getIntExtra("key_version_code", 0);
            page = intent.getIntExtra("key_page", 0);
            category = intent.getStringExtra("key_category");
            // Only getLatestTotalVideos sets "total"; the other starters leave it 0.
            total = intent.getIntExtra("total", 0);
            type = intent.getStringExtra("type");
        }
        // When BASE_URL is empty, nothing is requested and nothing is broadcast.
        if (!Consts.BASE_URL.equals("")) {
            VideosAPI videosAPI = APIServiceGenerator.createService(VideosAPI.class);
            Call<List<VineVideoModel>> call;
            // The checks run in order: a non-null query selects search even when total is set, and
            // the query is trimmed, so "  goal " is sent as "goal".
            if (query != null) {
                call = type != null ?
                        videosAPI.getVideos("search"
                                , page
                                , query.trim()
                                , versionCode
                                , type)
                        : videosAPI.getVideos("search"
                        , page
                        , query.trim()
                        , versionCode);
            } else if (total != 0) {
                // Reached only through getLatestTotalVideos with no query, because only that
                // starter writes a non-zero total.
                call = type != null ?
                        videosAPI.getVideos(category
                                , "no"
                                , versionCode
                                , total
                                , type)
                        : videosAPI.getVideos(category
                        , "no"
                        , versionCode
                        , total);
            } else {
                call = type != null ?
                        videosAPI.getVideos(page
                                , category
                                , "no"
                                , versionCode
                                , type)
                        : videosAPI.getVideos(page
                        , category
                        , "no"
                        , versionCode);
            }

            // The started broadcast (started true, success false) goes out before the call is
            // queued, so receivers see the task begin before any result.
            sendResult(true, false);

            // onHandleIntent returns right after enqueue, so the response is handled in Retrofit's
            // callback and the service stops itself through stopSelf.
            call.enqueue(new retrofit2.Callback<List<VineVideoModel>>() {
                @Override
                public void onResponse(retrofit2.Call<List<VineVideoModel>> call, Response<List<VineVideoModel>> response) {
                    if (response.isSuccessful()) {
                        final List<VineVideoModel> videos = response.body();
                        Realm realm = GlobalApplication.getRealmInstance(getApplicationContext());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Each item is rebuilt from its getters into new VineThumb,
                                // VineSharingUrls and VineVideoModel objects; missing sharing URLs
                                // become an empty VineSharingUrls, but item.getThumb() must not be
                                // null.
                                for (int i = 0; i < videos.size(); i++) {
                                    VineVideoModel item = videos.get(i);
                                    VineThumb vineThumbTemp = new VineThumb(item.getThumb().getThumbnail480Url()
                                            , item.getThumb().getThumbnail720Url()
                                            , item.getThumb().getThumbnailUrl());

                                    VineSharingUrls vineSharingUrlsTemp;
                                    if (item.getSharingUrls() != null) {
                                        vineSharingUrlsTemp = new VineSharingUrls(item.getSharingUrls().getPermalinkURL()
                                                , item.getSharingUrls().getEmbedCode()
                                                , item.getSharingUrls().getShortUrl()
                                                , item.getSharingUrls().getFacebookURL()
                                                , item.getSharingUrls().getTwitterURL());
                                    } else {
                                        vineSharingUrlsTemp = new VineSharingUrls();
                                    }

                                    VineVideoModel vineVideoModelTemp = new VineVideoModel(item.getVideoId()
                                            , item.getVideoTitle()
                                            , item.getVideoDescription()
                                            , item.getDuration()
                                            , item.getUser()
                                            , vineThumbTemp
                                            , item.getCreatedTime()
                                            , item.getProvider()
                                            , vineSharingUrlsTemp
                                            , item.getFavourite()
                                            , item.getDownloaded()
                                            , item.isDownloaded()
                                            , item.getSaveOfflineTimeStamp(),item.getType());
                                    // Only ids not already stored are written, so stored rows keep
                                    // their local favourite and download flags; for example, with
                                    // A stored and a response holding A and B, only B is inserted.
                                    VineVideoModel vineVideoModel = realm.where(VineVideoModel.class)
                                            .equalTo("videoId", vineVideoModelTemp.getVideoId()).findFirst();
                                    if (vineVideoModel == null) {
                                        realm.copyToRealmOrUpdate(vineVideoModelTemp);
                                    }

                                }
                                // stopSelf runs after the loop, while still inside the transaction
                                // block.
                                stopSelf();
                            }
                        });
                        // Success is broadcast after executeTransaction returns.
                        sendResult(false, true);
                    } else {
                        // A non-successful HTTP status is reported as finished and failed, and the
                        // service stops.
                        sendResult(false, false);
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<List<VineVideoModel>> call, Throwable t) {
                    sendResult(false, false);
                    stopSelf();
                }
            });

        }
    }
}
