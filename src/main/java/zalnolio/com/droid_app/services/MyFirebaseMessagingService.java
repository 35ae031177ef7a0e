/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * takes the title and body from the notification payload, or from the "Title" and "Body" data
 * entries, and showDataNotification picks a builder from the data key "t": follow, article, app
 * download, share, picture, YouTube or Facebook video, else plain. Values from a Facebook video
 * message are kept in instance fields, so a local broadcast reporting a successful latest-videos
 * task can rebuild that same notification. A video that is not in the Realm database is fetched
 * over Retrofit and stored, and then shown by running the same method again.
 */
package zalnolio.com.droid_app.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvezo.android_video_apps_common.utils.NotificationUtils;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.MainActivity2;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.WebViewActivity;
import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineVideoModel;
import zalnolio.com.droid_app.utils.GeneratePictureStyleNotification;

import io.realm.Realm;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created in onCreate, registered with LocalBroadcastManager in onStart and unregistered in
     * onDestroy; it reads the pending fields set by the last Facebook video message.
     */
    private BroadcastReceiver videoReceiver;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        videoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the latest-videos action is handled; broadcasts for the download action,
                // which the filter also accepts, fall through with no effect.
                if (intent.getAction().equals("renvezo.com.pslvideos.services.GetLatestVideosService.GET_LATEST_VIDEOS_TASK")) {
                    boolean isSuccess = intent.getBooleanExtra("is_success_key", false);
                    if (isSuccess) {
                        // Reuses the title, body and video values stored by the last "fb_vid"
                        // message, so a finished refresh rebuilds that notification.
                        showFbVideoNotification(pendingTitle, pendingBody, thumbUrl, videoId, videoPageUrl);
                    }
                }
            }
        };
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        IntentFilter filter = new IntentFilter("renvezo.com.pslvideos.services.GetLatestVideosService.GET_LATEST_VIDEOS_TASK");
        filter.addAction(DownloadVideoService.ACTION_DOWNLOAD_VIDEO);
        // onStart runs once per start, so an earlier registration is dropped first and the
        // receiver stays registered once until onDestroy; it only exists after onCreate, which
        // runs first.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(videoReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoReceiver);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("MyFirebaseMsgService", "From: " + message.getFrom());

        if (message.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + message.getData());
        }

        RemoteMessage.Notification remoteNotification = message.getNotification();
        if (remoteNotification != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteNotification.getBody());
            // A notification payload takes precedence for the text, while the data map is still
            // copied so the "t" dispatch also works for mixed messages.
            showDataNotification(remoteNotification.getTitle()
                    , remoteNotification.getBody()
                    , new HashMap<>(message.getData()));
        } else {
            if (message.getData() != null) {
                // Data-only messages carry their text under the "Title" and "Body" keys; a missing
                // title becomes a default title inside the builders.
                showDataNotification(message.getData().get("Title")
                        , message.getData().get("Body")
                        , new HashMap<>(message.getData()));
            }
        }
    }

    /**
     * Routes on the "t" data entry; when data is present but has no "t", nothing is shown, while
     * an unknown "t" or an empty map falls back to a plain notification that opens MainActivity2.
     */
    private void showDataNotification(String title, String body, HashMap<String, String> notificationData) {
        Intent baseIntent = new Intent( this, MainActivity2.class);
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT; this PendingIntent is only used by the plain fallback
        // branches.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, baseIntent
                , PendingIntent.FLAG_ONE_SHOT);

        if (notificationData != null && notificationData.size() > 0) {
            baseIntent.putExtra("key_notification_data", notificationData);
            String notificationType = notificationData.get("t");
            if (notificationType != null) {
                //Type: Facebook Video
                if (notificationType.equals("fb_vid")) {
                    // A "fb_vid" message needs a "t_url" entry and a non-null "v_id"; the three
                    // fields below are overwritten as soon as "t_url" exists, even when "v_id" is
                    // missing and nothing is shown.
                    if (notificationData.containsKey("t_url")) {
                        thumbUrl = notificationData.get("t_url");
                        videoId = notificationData.get("v_id");
                        videoPageUrl = notificationData.get("v_url");

                        if (videoId != null) {
                            // Title and body are stored only when the message can be shown, so the
                            // broadcast receiver replays a complete notification.
                            pendingTitle = title;
                            pendingBody = body;
                            showFbVideoNotification(title, body, thumbUrl, videoId, videoPageUrl);
                        }
                    }
                } else if (notificationType.equals("nArticle")) {
                    showArticleNotification(title, body, notificationData);
                } else if (notificationType.equals("appR")) {
                    showDownloadNotification(title, body, notificationData);
                } else if (notificationType.equals("n_p")) {
                    //picture notification
                    String thumbUrl = notificationData.get("t_url");
                    if (thumbUrl != null) {
                        // A null title becomes the app name followed by " Alert"; the notification
                        // is built from the thumbnail URL and started with execute().
                        GeneratePictureStyleNotification styleNotification = new GeneratePictureStyleNotification(this,
                                (title == null ? (getString(R.string.app_name) + " Alert") : title)
                                , body, thumbUrl);
                        styleNotification.execute();
                    }
                } else if (notificationType.equals("y_video")) {
                    //youtube video
                    String thumbUrl = notificationData.get("t_url");
                    if (thumbUrl != null) {
                        String videoId = notificationData.get("v_id");
                        if (videoId != null) {
                            // Same as the picture case but also passes the video id; both "t_url"
                            // and "v_id" are required, otherwise nothing is shown.
                            GeneratePictureStyleNotification styleNotification = new GeneratePictureStyleNotification(this,
                                    (title == null ? (getString(R.string.app_name) + " Alert") : title)
                                    , body, thumbUrl, videoId);
                            styleNotification.execute();
                        }
                    }
                } else if (notificationType.equals("s_u")) {
                    String thumbUrl = notificationData.get("t_url");
                    // Share messages without a thumbnail get the share-action notification; with a
                    // thumbnail they are built as picture notifications instead.
                    if (thumbUrl == null) {
                        showShareNotification(title, body, notificationData);
                    } else {
                        GeneratePictureStyleNotification styleNotification = new GeneratePictureStyleNotification(this,
                                (title == null ? (getString(R.string.app_name) + " Alert") : title)
                                , body, thumbUrl);
                        styleNotification.execute();
                    }
                } else if (notificationType.equals("f_m")) {
                    // The "ymid" entry may be null; it is passed on unchecked to the follow
                    // action.
                    showFollowNotification(title, body, notificationData.get("ymid"));
                } else {
                    //normal notification
                    showPlainNotification(title, body, pendingIntent);
                }
            }
        } else {
            //normal notification
            showPlainNotification(title, body, pendingIntent);
        }
    }

    private void showFollowNotification(String title, String body, String matchId) {
        // Casting the millisecond clock to int keeps its low 32 bits, giving a fresh id for each
        // message posted at a different millisecond.
        int notificationId = (int) System.currentTimeMillis();
        Intent followIntent = new Intent(this, NotificationActionService.class);
        followIntent.setAction("f_m");
        followIntent.putExtra("ymid", matchId);
        followIntent.putExtra("notification_id", notificationId);
        // The notification id is the request code too, so each notification keeps its own
        // PendingIntent: the extras differ but are not part of Intent equality.
        PendingIntent pFollowIntent = PendingIntent.getService(this, notificationId
                , followIntent
                , PendingIntent.FLAG_ONE_SHOT);

        // The title defaults to the app name plus " Alert"; the follow PendingIntent is handed to
        // the builder helper as well as to the action button below.
        NotificationCompat.Builder builder = NotificationUtils.initBasicBuilder(this,
                title == null ? (getString(R.string.app_name) + " Alert") : title
                , body
                , R.mipmap.ic_launcher
                , R.mipmap.ic_launcher
                , true
                , pFollowIntent);

        // Tapping the notification itself opens MainActivity2, so only the button follows the
        // match.
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, new Intent(this
                , MainActivity2.class), PendingIntent.FLAG_ONE_SHOT));

        builder.addAction(R.drawable.ic_notifications_black_24dp
                , getString(R.string.follow_match)
                , pFollowIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Maximum priority is set only on API 16 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        // A when of 0 sets the notification's timestamp to the epoch.
        builder.setWhen(0);
        // The same id travels in the follow Intent, so NotificationActionService can cancel
        // exactly this notification when the button is used.
        notificationManager.notify(notificationId, builder.build());
    }

    private void showArticleNotification(String title, String body, HashMap<String, String> notificationData) {
        // The "url" entry is not checked; a missing one is passed on as null.
        String url = notificationData.get("url");
        int notificationId = (int) System.currentTimeMillis();

        Intent webViewIntent = WebViewActivity.generateStartIntent(this, title, url);
        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The tap and the read-more button both open the article in WebViewActivity through this
        // one PendingIntent.
        PendingIntent articlePendingIntent = PendingIntent.getActivity(this, notificationId
                , webViewIntent
                , PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = NotificationUtils.initBasicBuilder(this,
                title == null ? (getString(R.string.app_name) + " Alert") : title
                , body
                , R.mipmap.ic_launcher
                , R.mipmap.ic_launcher
                , true
                , articlePendingIntent);

        builder.addAction(R.drawable.ic_chrome_reader_mode_black_18dp
                , getString(R.string.read_more)
                , articlePendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        builder.setWhen(0);
        notificationManager.notify(notificationId, builder.build());
    }

    private void showShareNotification(String title, String body, HashMap<String, String> notificationData) {
        int notificationId = (int) System.currentTimeMillis();

        Intent shareIntent = new Intent(this, NotificationActionService.class);
        shareIntent.putExtra("notification_id", notificationId);
        shareIntent.putExtra("Title", title);
        // The text later handed to the share target is the notification body with the app link
        // appended in parentheses.
        shareIntent.putExtra("Body", body + " (via ZalnoLio: " + getString(R.string.app_link) + ")");
        // With action "s_u", NotificationActionService cancels this notification by id and starts
        // an ACTION_SEND activity.
        shareIntent.setAction("s_u");
        PendingIntent pShareIntent = PendingIntent.getService(this, notificationId
                , shareIntent
                , PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = NotificationUtils.initBasicBuilder(this,
                title == null ? (getString(R.string.app_name) + " Alert") : title
                , body
                , R.mipmap.ic_launcher
                , R.mipmap.ic_launcher
                , true
                , pShareIntent);

        builder.addAction(R.drawable.ic_share_black_24dp
                , getString(R.string.share)
                , pShareIntent);

        // Tapping the notification body opens MainActivity2; sharing happens only through the
        // button.
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, new Intent(this
                , MainActivity2.class), PendingIntent.FLAG_ONE_SHOT));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        builder.setWhen(0);
        notificationManager.notify(notificationId, builder.build());
    }

    private void showDownloadNotification(String title, String body, HashMap<String, String> notificationData) {
        // Nothing is shown when "PN" is missing or empty.
        String packageName = notificationData.get("PN");
        if (packageName != null) {
            if (!packageName.equals("")) {
                Intent baseIntent = null;
                try {
                    // Opens the store listing for the package through a market: URI; the https
                    // store URL in the catch block is the other form.
                    baseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                } catch (ActivityNotFoundException exc) {
                    baseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                }
                baseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_ONE_SHOT, as in showDataNotification.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, baseIntent
                        , PendingIntent.FLAG_ONE_SHOT);

                NotificationCompat.Builder builder = NotificationUtils.initBasicBuilder(this,
                        title == null ? (getString(R.string.app_name) + " Alert") : title
                        , body
                        , R.mipmap.ic_launcher
                        , R.mipmap.ic_launcher
                        , true
                        , pendingIntent);

                builder.addAction(R.drawable.ic_file_download_white_24dp
                        , getString(R.string.download)
                        , pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.setPriority(NotificationCompat.PRIORITY_MAX);
                }
                builder.setWhen(0);
                // The id comes straight from the clock here and is not kept, since no action needs
                // to cancel this notification.
                notificationManager.notify((int) System.currentTimeMillis(), builder.build());
            }
        }
    }

    /**
     * Shows a Facebook video notification from the local copy when there is one; otherwise it
     * requests the video from the API and, once the video is stored, runs again.
     */
    private void showFbVideoNotification(String title, String body, String thumbUrl, String videoId, String videoPageUrl) {
        //Pre-fetch from database if available
        VineVideoModel videoModel = findFbVideoInLocaleDatabase(this, videoId);
        // A stored copy goes straight into the picture notification together with the page URL.
        if (videoModel != null) {
            GeneratePictureStyleNotification styleNotification = new GeneratePictureStyleNotification(this,
                    (title == null ? (getString(R.string.app_name) + " Alert") : title)
                    , body, thumbUrl, videoModel, videoPageUrl);
            styleNotification.execute();
        } else {
            VideosAPI videosAPI = APIServiceGenerator.createService(VideosAPI.class);
            // The request is asynchronous, and its callbacks capture this method's parameters
            // rather than the instance fields.
            videosAPI.getIplSingleVideo(videoId).enqueue(new Callback<VineVideoModel>() {
                @Override
                public void onResponse(final Call<VineVideoModel> call, final Response<VineVideoModel> response) {
                    // A response is stored only when it has a body with a thumbnail; any other
                    // response, like a request failure below, stops the service.
                    if (response.body() != null && response.body().getThumb() != null) {
                        Realm localeDatabase = GlobalApplication.getRealmInstance(getApplicationContext());
                        try {
                            localeDatabase.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Inserts the video or overwrites it by primary key, then runs
                                    // this method again inside the transaction so the database
                                    // lookup can find the new record.
                                    realm.copyToRealmOrUpdate(response.body());
                                    //Re-populate the styled notification
                                    showFbVideoNotification(title, body, thumbUrl, videoId, videoPageUrl);
                                }
                            });
                        } catch (IllegalStateException exc) {
                            //Re-populate the styled notification
                            showFbVideoNotification(title, body, thumbUrl, videoId, videoPageUrl);
                        } finally {
                            // Closed after its transaction, never inside it.
                            localeDatabase.close();
                        }
                    } else {
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(Call<VineVideoModel> call, Throwable t) {
                    stopSelf();
                }
            });
        }
    }

    /**
     * Public and static so other code can look up a stored Facebook video; it matches both videoId
     * and the provider "FB" and takes the first hit.
     */
    public static VineVideoModel findFbVideoInLocaleDatabase(Context context, String videoID) {
        Realm localeDatabase = GlobalApplication.getRealmInstance(context);
        VineVideoModel videoModel = localeDatabase.where(VineVideoModel.class)
                .equalTo("videoId", videoID)
                .equalTo("provider", "FB")
                .findFirst();

        if (videoModel != null) {
            // Returns an unmanaged copy, detached from the Realm instance, or null when no record
            // matches.
            return localeDatabase.copyFromRealm(videoModel);
        }

        return null;
    }

    /**
     * Values from the last displayable "fb_vid" message, shared between showDataNotification and
     * videoReceiver; they live only as long as this service instance.
     */
    private String pendingTitle;
    private String pendingBody;
    /**
     * thumbUrl, videoId and videoPageUrl are written for every "fb_vid" message that has "t_url",
     * even when that message is not shown.
     */
    private String thumbUrl;
    private String videoId;
    private String videoPageUrl;

    private void showPlainNotification(String title, String body, PendingIntent pendingIntent) {
        // Unlike the other builders, the fallback for a null title here is a fixed literal rather
        // than the app name, and 0 is passed as the last argument.
        NotificationUtils.showNotification(this,
                title == null ? "CricVideos Alert" : title
                , body
                , R.mipmap.ic_launcher
                , R.mipmap.ic_launcher
                , true
                , pendingIntent
                , 0);
    }
}
