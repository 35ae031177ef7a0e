package zalnolio.com.droid_app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.renvezo.android_video_apps_common.utils.NotificationUtils;

import zalnolio.com.droid_app.DailymotionVideoPlayerActivity;
import zalnolio.com.droid_app.FBVideoPlayerActivity;
import zalnolio.com.droid_app.MainActivity2;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.YoutubeLiveActivity;
import zalnolio.com.droid_app.models.VineVideoModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a notification's thumbnail in the background, then posts the notification with the
 * picture as its big picture. Without a picture (bad URL, no network) the plain notification is
 * posted instead. A tap opens what the notification is about: the main screen, a YouTube video,
 * or a Facebook video in the app's player.
 */
public class GeneratePictureStyleNotification extends AsyncTask<Void, Void, Bitmap> {

    private final Context mContext;
    private final String mTitle;
    private final String mMessage;
    private final String mImageUrl;
    private final Intent mIntent;

    /**
     * A picture alert whose tap opens the main screen.
     */
    public GeneratePictureStyleNotification(Context context, String title, String message, String imageUrl) {
        this(context, title, message, imageUrl, new Intent(context, MainActivity2.class));
    }

    /**
     * A YouTube video whose tap plays it, under the notification's title.
     */
    public GeneratePictureStyleNotification(Context context, String title, String message, String imageUrl, String videoId) {
        this(context, title, message, imageUrl, YoutubeLiveActivity.generateStarterIntent(context, videoId, title));
    }

    /**
     * A Facebook video whose tap plays it in FBVideoPlayerActivity. The video already holds what
     * the player needs, so the page URL is not used.
     */
    public GeneratePictureStyleNotification(Context context, String title, String message, String imageUrl,
                                            VineVideoModel video, String videoPageUrl) {
        this(context, title, message, imageUrl, generateFbVideoIntent(context, video));
    }

    private GeneratePictureStyleNotification(Context context, String title, String message, String imageUrl, Intent intent) {
        // The task can outlive the caller, so only the application context is held, never an
        // activity.
        mContext = context.getApplicationContext();
        mTitle = title;
        mMessage = message;
        mImageUrl = imageUrl;
        mIntent = intent;
        // If the target activity is already open, the activities above it are closed and it comes
        // to the front.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * The extras FBVideoPlayerActivity.start puts: the video and the player's ad unit.
     */
    private static Intent generateFbVideoIntent(Context context, VineVideoModel video) {
        Intent intent = new Intent(context, FBVideoPlayerActivity.class);
        intent.putExtra(DailymotionVideoPlayerActivity.VIDEO_OBJECT, video);
        intent.putExtra("key_ad_unit", context.getString(R.string.facebook_video_player_interstitial_ad_unit));
        return intent;
    }

    /**
     * Runs off the main thread. Any IOException, a malformed URL included, yields null and so the
     * plain notification.
     */
    @Override
    protected Bitmap doInBackground(Void... params) {
        InputStream in = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mImageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            in = connection.getInputStream();
            // Returns null when the bytes are not a decodable image, which also falls back to the
            // plain notification.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Each notification gets its own id from the current time, so one does not replace another.
     */
    @Override
    protected void onPostExecute(Bitmap picture) {
        // The cast keeps the low 32 bits of the millisecond time, so the id can be negative.
        int notificationId = (int) System.currentTimeMillis();
        if (picture != null) {
            NotificationUtils.showPictureNotification(mContext, mTitle, mMessage, R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher, true, mIntent, notificationId, picture);
        } else {
            NotificationUtils.showNotification(mContext, mTitle, mMessage, R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher, true, mIntent, notificationId);
        }
    }
}
