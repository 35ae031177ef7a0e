/*
 * Robolectric tests that hand data messages to MyFirebaseMessagingService and check the
 * notification each one posts: its texts, its buttons and the intent a tap or button would start.
 * Before each test the app's Consts.BASE_URL points at a MockWebServer, whose VideosBackend
 * dispatcher serves files from a fresh temporary folder, and the default Realm is deleted so
 * stored videos do not carry over between tests. receive() builds the message, clears old
 * notifications and waits for the new one. Button intents are not run by Robolectric, so the tests
 * send them and pass the recorded service intent to NotificationActionService or ReminderService
 * by hand.
 */
package zalnolio.com.droid_app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.mockwebserver.MockWebServer;
import servers.VideosBackend;
import zalnolio.com.droid_app.FBVideoPlayerActivity;
import zalnolio.com.droid_app.MainActivity2;
import zalnolio.com.droid_app.WebViewActivity;
import zalnolio.com.droid_app.YoutubeLiveActivity;
import zalnolio.com.droid_app.models.VineVideoModel;
import zalnolio.com.droid_app.utils.Consts;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Written to the temporary folder as p.png, so /p.png is a picture the server can serve; no
     * file is written for /gone.png.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final NotificationManager mManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * As a rule the folder is created before setUp runs and removed after each test, so every test
     * starts with an empty backend.
     */
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();
    /**
     * JUnit makes a new test instance per test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private final MockWebServer mServer = new MockWebServer();

    /** The video backend serves videos.json and, as files, the pictures beside it. */
    @Before
    public void setUp() throws Exception {
        // videos.json only exists in a test that writes it, as the Facebook test does before its
        // message arrives.
        mServer.setDispatcher(new VideosBackend(new File(mFolder.getRoot(), "videos.json")));
        mServer.start();
        Files.write(new File(mFolder.getRoot(), "p.png").toPath(), PNG);
        // Every backend call the app makes now goes to the mock server's root, which is what lets
        // takeRequest see the video fetch.
        Consts.BASE_URL = mServer.url("/").toString();
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        // Work the app starts through AsyncTask runs at once on the calling thread instead of on a
        // pool, so results are in place when the polling loop looks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** Delivers a data message with the given keys and values; returns the notification it posts. */
    private Notification receive(String... data) throws Exception {
        // Arguments are key, value pairs: receive("t", "news", "Title", "Toss") gives {t=news,
        // Title=Toss}; an odd count throws on data[i + 1], and a repeated key keeps its last
        // value.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        // Clearing first means the list read below holds only what this message posted, and a
        // message that posts nothing returns null instead of an earlier notification.
        mManager.cancelAll();
        // pushes come at different times, as the time-based notification ids need
        Thread.sleep(2);
        // A fresh service is built and created for every message, and onMessageReceived is called
        // directly instead of through Firebase delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("/topics/all", map, null));
        // Polls up to 50 times at 20 ms, about one second, idling the main looper each round so
        // posts queued there (such as after a picture download) run; it stops as soon as one
        // notification exists, so a message that posts nothing costs the full second.
        for (int i = 0; i < 50 && shadowOf(mManager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Notification> posted = shadowOf(mManager).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(0);
    }

    private static Intent tap(PendingIntent pendingIntent) {
        // Reads the intent a PendingIntent wraps without sending it, so a tap or button target can
        // be checked.
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private static void assertTexts(Notification notification, String title, String text) {
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static boolean hasPicture(Notification notification) {
        // The style's class name is stored under EXTRA_TEMPLATE, so a BigPictureStyle notification
        // ends with that name; a notification with no style gives the empty default and false.
        return notification.extras.getString(Notification.EXTRA_TEMPLATE, "").endsWith("BigPictureStyle");
    }

    @Test
    public void textMessagesOpenTheirPage() throws Exception {
        Notification article = receive("t", "nArticle", "url", "https://news.example/a", "Title", "Rain stops play", "Body", "Read on");
        assertTexts(article, "Rain stops play", "Read on");
        assertEquals("Read More", article.actions[0].title.toString());
        assertEquals(WebViewActivity.class.getName(), tap(article.contentIntent).getComponent().getClassName());
        assertEquals("https://news.example/a", tap(article.actions[0].actionIntent).getStringExtra("url"));

        // With no Title key the title falls back to "Cricket Alert", and the PN value becomes the
        // store link the tap opens.
        Notification app = receive("t", "appR", "PN", "com.example.game", "Body", "Try it");
        assertTexts(app, "Cricket Alert", "Try it");
        assertEquals("market://details?id=com.example.game", tap(app.contentIntent).getDataString());
        assertEquals("Download", app.actions[0].title.toString());

        Notification plain = receive("t", "news", "Title", "Toss", "Body", "India bat");
        assertTexts(plain, "Toss", "India bat");
        assertEquals(MainActivity2.class.getName(), tap(plain.contentIntent).getComponent().getClassName());

        // a data message without a type shows nothing
        assertNull(receive("Title", "Toss", "Body", "India bat"));
    }

    @Test
    public void pictureMessagesShowTheirPictureAndOpenTheirVideo() throws Exception {
        // The picture is downloaded from the mock server; again no Title is given, so the fallback
        // title is shown.
        Notification picture = receive("t", "n_p", "t_url", mServer.url("/p.png").toString(), "Body", "Stumped!");
        assertTexts(picture, "Cricket Alert", "Stumped!");
        assertTrue(hasPicture(picture));
        assertEquals(MainActivity2.class.getName(), tap(picture.contentIntent).getComponent().getClassName());

        Notification youtube = receive("t", "y_video", "t_url", mServer.url("/p.png").toString(), "v_id", "yt1", "Title", "Six!", "Body", "Watch");
        assertTrue(hasPicture(youtube));
        Intent play = tap(youtube.contentIntent);
        assertEquals(YoutubeLiveActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("yt1", play.getStringExtra("video_id_key"));

        // without a picture the same notification is posted plain
        Notification share = receive("t", "s_u", "t_url", mServer.url("/gone.png").toString(), "Title", "Share", "Body", "Pass it on");
        assertTexts(share, "Share", "Pass it on");
        assertFalse(hasPicture(share));
    }

    @Test
    public void eachVideoNotificationOpensItsOwnVideo() throws Exception {
        // with its picture and without it (posted plain)
        for (String url : new String[] {mServer.url("/p.png").toString(), mServer.url("/gone.png").toString()}) {
            Notification first = receive("t", "y_video", "t_url", url, "v_id", "yt1", "Body", "Six!");
            Notification second = receive("t", "y_video", "t_url", url, "v_id", "yt2", "Body", "Four!");
            assertEquals("yt1", tap(first.contentIntent).getStringExtra("video_id_key"));
            assertEquals("yt2", tap(second.contentIntent).getStringExtra("video_id_key"));
        }
    }

    @Test
    public void facebookVideoIsFetchedStoredAndOpensThePlayer() throws Exception {
        // The backend must hold this entry before the message arrives, since the service fetches
        // the video by its v_id.
        Files.write(new File(mFolder.getRoot(), "videos.json").toPath(), ("[{\"video_id\":\"fb7\",\"provider\":\"FB\","
                + "\"video_title\":\"Catch\",\"thumb\":{\"thumbnail_url\":\"" + mServer.url("/p.png") + "\"}}]").getBytes());
        Notification video = receive("t", "fb_vid", "t_url", mServer.url("/p.png").toString(), "v_id", "fb7",
                "v_url", "https://fb.example/v/fb7", "Title", "Great catch", "Body", "Watch it");

        // takeRequest returns the first request the server received, so this also requires the
        // video fetch to come before the picture download.
        assertEquals("/cric//api/getvideo.php/?id=fb7", mServer.takeRequest().getPath());
        assertNotNull(MyFirebaseMessagingService.findFbVideoInLocaleDatabase(mApp, "fb7"));
        assertTexts(video, "Great catch", "Watch it");
        assertTrue(hasPicture(video));
        Intent play = tap(video.contentIntent);
        assertEquals(FBVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Needed so the VIDEO extra can be read back as a VineVideoModel and its title compared.
        play.setExtrasClassLoader(VineVideoModel.class.getClassLoader());
        assertEquals("Catch", ((VineVideoModel) play.getParcelableExtra("VIDEO")).getVideoTitle());
    }

    @Test
    public void followAndShareActionsRunInTheActionService() throws Exception {
        Notification follow = receive("t", "f_m", "ymid", "m42", "Title", "Ind v Aus", "Body", "Starts soon");
        assertTexts(follow, "Ind v Aus", "Starts soon");
        assertEquals("Follow Match", follow.actions[0].title.toString());
        assertEquals(MainActivity2.class.getName(), tap(follow.contentIntent).getComponent().getClassName());
        // One action service is built and reused; send() only records the started service intent,
        // which onHandleIntent then gets directly.
        NotificationActionService actions = Robolectric.buildService(NotificationActionService.class).create().get();
        follow.actions[0].actionIntent.send();
        actions.onHandleIntent(shadowOf(mApp).getNextStartedService());
        // The ymid value m42 gives topics with the _5overs and _wicket suffixes.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("m42_5overs"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("m42_wicket"));
        // Handling the action also removes the notification it came from.
        assertTrue(shadowOf(mManager).getAllNotifications().isEmpty());

        Notification share = receive("t", "s_u", "Title", "Share", "Body", "Big win");
        assertEquals("Share", share.actions[0].title.toString());
        share.actions[0].actionIntent.send();
        actions.onHandleIntent(shadowOf(mApp).getNextStartedService());
        Intent send = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the Body value followed by the fixed suffix.
        assertEquals("Big win (via ZalnoLio: https://play.google.com/store/apps/details?id=zalnolio.com.droid_app)",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(shadowOf(mManager).getAllNotifications().isEmpty());
    }

    @Test
    public void eachFollowAndShareNotificationKeepsItsOwnActions() throws Exception {
        Notification first = receive("t", "f_m", "ymid", "m1", "Title", "Ind v Aus");
        Notification second = receive("t", "f_m", "ymid", "m2", "Title", "Eng v SA");
        NotificationActionService actions = Robolectric.buildService(NotificationActionService.class).create().get();
        second.actions[0].actionIntent.send();
        actions.onHandleIntent(shadowOf(mApp).getNextStartedService());
        // The second notification's button subscribes to m2, not m1, so each keeps its own match
        // id.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("m2_wicket"));
        // a tap on one notification leaves the other's tap working
        second.contentIntent.send();
        first.contentIntent.send();
        // Started activities are read back in order, one for each tap.
        assertEquals(MainActivity2.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity2.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        receive("t", "s_u", "Title", "Share", "Body", "Big win");
        Notification share = receive("t", "s_u", "Title", "Share", "Body", "Close game");
        share.actions[0].actionIntent.send();
        actions.onHandleIntent(shadowOf(mApp).getNextStartedService());
        // Two share notifications are posted; the button of the later one must share its own Body,
        // not the earlier one.
        assertTrue(shadowOf(mApp).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("Close game"));
    }

    @Test
    public void dailyReminderShowsNewVideos() throws Exception {
        ReminderService.createDailyReminder(mApp, Calendar.getInstance());
        // The reminder is scheduled with AlarmManager; the shadow hands back that alarm so its
        // wrapped intent can be run directly.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        Robolectric.buildService(ReminderService.class).create().get().onHandleIntent(tap(alarm.operation));

        // Read straight from the shadow instead of through receive(), since nothing was cancelled
        // first and this is the only notification posted.
        Notification reminder = shadowOf(mManager).getAllNotifications().get(0);
        assertTexts(reminder, "Cricket", "New videos are here. Tap to watch them.");
        assertEquals(MainActivity2.class.getName(), tap(reminder.contentIntent).getComponent().getClassName());
    }
}
