/*
 * Downloads one video into the app's external files directory and reports each stage through local
 * broadcasts. startVideoDownloadAction packs a VineVideoModel into an intent, and onHandleIntent
 * unpacks it on the worker thread. startDownload then announces the start and resolves the video's
 * source URL, through the Facebook Graph API when a Facebook access token exists and otherwise
 * through the app's VideosAPI. Both branches hand the URL to downloadFile, whose FileDownloader
 * listener updates the stored VineVideoModel row in Realm and broadcasts completion, size-limit or
 * error notices. The realm field keeps the last instance a listener callback opened, and onDestroy
 * closes it.
 */
package zalnolio.com.droid_app.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.renvezo.android_video_apps_common.models.GetVideoUrlResponse;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineVideoModel;

import io.realm.Realm;

import org.json.JSONException;

import retrofit2.Response;

public class DownloadVideoService extends IntentService {

    /**
     * The start intent and every notify broadcast use this action, so receivers register once and
     * tell the events apart by their boolean extras.
     */
    public static final String ACTION_DOWNLOAD_VIDEO = "com.appdev.cricket_highlights.services.action.FOO";

    /**
     * Reassigned by the completed, paused and error callbacks from
     * GlobalApplication.getRealmInstance, and closed only in onDestroy.
     */
    private Realm realm;
    private LocalBroadcastManager broadcastManager;

    public DownloadVideoService() {
        super("DownloadVideoService");
    }

    /**
     * The model travels as a parcelable under "V_D_K", the key onHandleIntent reads; changing only
     * one of the two keys would leave onHandleIntent with a null model.
     */
    public static void startVideoDownloadAction(Context context, VineVideoModel videoQueueModel) {
        Intent intent = new Intent(context, DownloadVideoService.class);
        intent.setAction(ACTION_DOWNLOAD_VIDEO);
        intent.putExtra("V_D_K", videoQueueModel);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every send and notify method uses broadcastManager, so they depend on this assignment,
        // which the system makes before any onHandleIntent call.
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Send back result to the caller (activity/fragment).
     *
     * @param isSuccessful         - whether or not the event started successfully
     * @param showFacebookMsgError - if request fails as fb login issue
     */
    public void sendResult(boolean isSuccessful,
                           boolean showFacebookMsgError) {
        // Broadcasts on GetLatestVideosService.GET_LATEST_VIDEOS_TASK, not on this service's
        // action, and "is_success_key" equals that service's success key, so list-task receivers
        // get the result; every caller here passes false, true for a failed URL lookup.
        Intent localIntent =
                new Intent(GetLatestVideosService.GET_LATEST_VIDEOS_TASK)
                        .putExtra("is_success_key", isSuccessful)
                        .putExtra("is_fb_login_required_key", showFacebookMsgError);
        broadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Send back result to fragments about download completed.
     */
    public void notifyDownloadCompleted(String videoId) {
        Intent localIntent =
                new Intent(ACTION_DOWNLOAD_VIDEO)
                        .putExtra("video_id_key", videoId)
                        .putExtra("nofify_download_completed_key", true);
        broadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Send back result to fragments about download started.
     */
    public void notifyDownloadStarted(String videoId) {
        Intent localIntent =
                new Intent(ACTION_DOWNLOAD_VIDEO)
                        .putExtra("notify_download_started_key", true)
                        .putExtra("video_id_key", videoId);
        broadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Send back result to fragments about download error.
     */
    public void notifyDownloadError(String videoId) {
        Intent localIntent =
                new Intent(ACTION_DOWNLOAD_VIDEO)
                        .putExtra("notify_download_error_key", true)
                        .putExtra("video_id_key", videoId);
        broadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Send back result to fragments about large file error.
     */
    public void notifyFileTooLarge(String videoId) {
        Intent localIntent =
                new Intent(ACTION_DOWNLOAD_VIDEO)
                        .putExtra("large_file_error_key", true);
        broadcastManager.sendBroadcast(localIntent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Intents carrying any other action are ignored.
            if (ACTION_DOWNLOAD_VIDEO.equals(action)) {
                final VineVideoModel videoModel =
                        intent.getParcelableExtra("V_D_K");
                startDownload(videoModel);
            }
        }
    }

    private void startDownload(final VineVideoModel videoModel) {
        // The start notice goes out before the URL lookup, so receivers hear of the download even
        // when the lookup later fails.
        notifyDownloadStarted(videoModel.getVideoId());
        // A current Facebook token selects the Graph API; with no token the backend endpoint
        // supplies the URL.
        if (AccessToken.getCurrentAccessToken() != null) {
            fetchVideoSource(videoModel);
        } else {
            VideosAPI videosAPI = APIServiceGenerator.createService(VideosAPI.class);
            videosAPI.getVideoUrl(videoModel.getVideoId()).enqueue(new retrofit2.Callback<GetVideoUrlResponse>() {
                @Override
                public void onResponse(retrofit2.Call<GetVideoUrlResponse> call, Response<GetVideoUrlResponse> response) {
                    try {
                        // A reply counts only if HTTP succeeded, a body exists and its code is the
                        // string "200"; for example, HTTP 200 with code "404" still ends in
                        // sendResult(false, true).
                        if (response.isSuccessful()
                                && response.body() != null
                                && response.body().getCode().equals("200")) {
                            downloadFile(videoModel, response.body().getSource());
                        } else {
                            sendResult(false, true);
                        }
                    } catch (Exception e) {
                        sendResult(false, true);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<GetVideoUrlResponse> call, Throwable t) {
                    // Network failures get the same report as a rejected reply.
                    sendResult(false, true);
                }
            });
        }
    }

    /**
     * Perform Facebook Graph API request to get fresh url for video source.
     *
     * @param videoModel - video object
     */
    private void fetchVideoSource(final VineVideoModel videoModel) {
        // Only the source field is requested, and the Graph path is the video id followed by a
        // slash.
        Bundle requestParams = new Bundle();
        requestParams.putString("fields", "source");
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                videoModel.getVideoId() + "/",
                requestParams,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        if (response.getError() == null) {
                            try {
                                // If the response JSON has no "source" field, get throws
                                // JSONException, and this branch only prints the stack trace and
                                // sends no further broadcast.
                                downloadFile(videoModel, response.getJSONObject().get("source").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            sendResult(false, true);
                        }
                    }
                }).executeAsync();
    }

    /**
     * Downloads file  from the specified [url] into the application's
     * external files dir for the requested [videoModel].
     */
    private void downloadFile(final VineVideoModel videoModel, String url) {
        // The file is named after the video id inside getExternalFilesDir(null); for example, id
        // 123 is written to that directory plus "/123", so a repeat download of one id targets the
        // same path.
        FileDownloader.getImpl().create(url)
                .setPath(getExternalFilesDir(null).getPath() + "/" + videoModel.getVideoId())
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        Log.i("", "");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        Log.i("", "");
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        Log.i("", "");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Marks the stored row downloaded and no longer in progress inside one
                        // transaction, and calls notifyDownloadCompleted from inside that
                        // transaction block.
                        realm = GlobalApplication.getRealmInstance(getApplicationContext());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // findFirst returns null when no row has this videoId, so a row
                                // for the video must already be stored before the download
                                // finishes.
                                VineVideoModel video = realm.where(VineVideoModel.class)
                                        .equalTo("videoId", videoModel
                                                .getVideoId())
                                        .findFirst();
                                video.setDownloaded(true);
                                video.setDownloadInProgress(false);
                                realm.copyToRealmOrUpdate(video);
                                notifyDownloadCompleted(video.getVideoId());
                            }
                        });

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // A pause only clears the in-progress flag; the downloaded flag is left as
                        // it was and nothing is broadcast.
                        realm = GlobalApplication.getRealmInstance(getApplicationContext());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VineVideoModel video = realm.where(VineVideoModel.class)
                                        .equalTo("videoId", videoModel
                                                .getVideoId())
                                        .findFirst();
                                video.setDownloadInProgress(false);
                                realm.copyToRealmOrUpdate(video);
                            }
                        });
                    }

                    @Override
                    protected void error(BaseDownloadTask task, final Throwable e) {
                        // Clears the in-progress flag first, then chooses which error notice to
                        // send.
                        realm = GlobalApplication.getRealmInstance(getApplicationContext());
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                VineVideoModel video = realm.where(VineVideoModel.class)
                                        .equalTo("videoId", videoModel
                                                .getVideoId())
                                        .findFirst();
                                video.setDownloadInProgress(false);
                                realm.copyToRealmOrUpdate(video);
                                notifyDownloadCompleted(video.getVideoId());
                            }
                        });

                        // A message starting with "The file is too large to store" selects the
                        // size notice; a null throwable, a null message or any other text selects
                        // notifyDownloadError.
                        if (e != null && e.getMessage() != null
                                && e.getMessage().startsWith("The file is too large to store")) {
                            notifyFileTooLarge(videoModel.getVideoId());
                        } else {
                            notifyDownloadError(videoModel.getVideoId());
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.i("", "");
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.i("", "");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.i("", "");

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.i("", "");
                    }
                }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance held in the field is closed, and only if it is still open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
