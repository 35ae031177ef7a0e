/*
 * Drives the sign-in, settings, reminder and social feed screens as a user would, under
 * Robolectric, and checks what they write to the Firebase database, preferences, topic
 * subscriptions and alarms. Each test starts its screens itself and taps views found by their
 * shown text. After every step it runs the paused main looper, so posted work and database
 * callbacks land before the next assertion. Database state is read back through DatabaseValues,
 * and seedPost writes a post p1 by u9 for the feed tests to act on.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import zalnolio.com.droid_app.services.ReminderService;
import zalnolio.com.droid_app.utils.FirebasePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountAndSocialTest {

    /**
     * Logging out first makes every test begin without a Facebook session, so only the account a
     * test sets up is signed in.
     */
    @Before
    public void noFacebookSession() {
        LoginManager.getInstance().logOut();
    }

    @Test
    public void facebookSignInStoresUserAndOpensHome() {
        // signIn gives uid u1 and name Ann, so the stored user record carries that name and the
        // facebook.com provider.
        Activity login = signIn("u1", "Ann");
        assertEquals("Ann", DatabaseValues.value("users/u1/name"));
        assertEquals("facebook.com", DatabaseValues.value("users/u1/provider"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("facebook_users"));
        assertEquals(MainActivity2.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void laterOpensHomeWithoutUser() {
        // No account is used without a tap on the Facebook button, and the null current user below
        // confirms it.
        Activity login = Robolectric.setupActivity(PSLLoginActivity.class);
        click(login, "Later");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(PrefUtils.getBoolean(login, "login_later_key"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("login_later_users"));
        assertEquals(MainActivity2.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void logOutLeadsBackToLogin() {
        signIn("u2", "Bo");
        // Settings is opened after signing in so that its log-out entry acts on a signed-in user.
        Activity settings = Robolectric.setupActivity(AppSettingsActivity.class);
        click(settings, "Libraries used");
        // nextScreen pops the Intent settings started, and building the libraries screen from it
        // checks that the Intent opens a screen listing Glide.
        Activity libraries = Robolectric.buildActivity(LibrariesActivity.class, nextScreen(settings)).setup().get();
        assertNotNull(find(libraries.getWindow().getDecorView(), "Glide"));

        // The same settings screen is tapped again after the libraries screen was opened from it.
        click(settings, "Log out from Facebook");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(PSLLoginActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void reminderSwitchSchedulesAndCancelsTheAlarm() {
        signIn("u3", "Cy");
        Activity settings = Robolectric.setupActivity(AppSettingsActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        // The first tap on the switch opens a dialog, and accepting it unchanged with OK schedules
        // the alarm.
        click(settings, "New videos reminder");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        // The alarm repeats every day, starts ReminderService through its PendingIntent, and fires
        // at hour 20, the same hour saved in preferences.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(ReminderService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(20, PrefUtils.getInteger(settings, "daily_notification_hour_of_day"));

        // A second tap turns the switch off, which leaves no alarm scheduled.
        click(settings, "New videos reminder");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void newPostAppearsInFeedAndEmptyOneIsRefused() {
        signIn("u4", "Di");
        Activity feed = Robolectric.setupActivity(SocialNetworkActivity.class);
        feed.findViewById(R.id.create_new_post_tv).performClick();
        Activity editor = Robolectric.buildActivity(CreateNewPostActivity.class, nextScreen(feed)).setup().get();

        // Posting while the text field is still empty keeps the editor open and writes nothing
        // under news_feed.
        shadowOf(editor).clickMenuItem(R.id.post_options_menu);
        idle();
        assertFalse(editor.isFinishing());
        assertNull(DatabaseValues.value("news_feed"));

        ((EditText) editor.findViewById(R.id.new_post_et)).setText("What a catch!");
        shadowOf(editor).clickMenuItem(R.id.post_options_menu);
        idle();
        assertTrue(editor.isFinishing());
        assertNotNull(find(feed.getWindow().getDecorView(), "What a catch!"));
        // The post key is generated, so onlyKey finds it; the author image URL is the photo URL
        // that signIn built from u4.
        assertEquals("file:///photos/u4.png", DatabaseValues.value("news_feed/" + onlyKey("news_feed") + "/authorImageUrl"));
    }

    @Test
    public void likeRaisesTheCountAndUnlikeLowersIt() {
        // seedPost runs before signing in so the feed finds p1 when it first loads.
        seedPost();
        signIn("u5", "Eve");
        Activity feed = Robolectric.setupActivity(SocialNetworkActivity.class);
        // find matches whole texts, so "Like" hits the button and not the "1 Like" count shown
        // after it. Database integers read back as Long, hence 1L.
        click(feed, "Like");
        assertEquals(1L, DatabaseValues.value("news_feed/p1/likesCount"));
        assertEquals("Eve", DatabaseValues.value("post_likers/p1/u5"));
        assertNotNull(find(feed.getWindow().getDecorView(), "1 Like"));

        // Tapping Like again takes the like back: the count returns to 0 and Eve's entry under
        // post_likers is removed.
        click(feed, "Like");
        assertEquals(0L, DatabaseValues.value("news_feed/p1/likesCount"));
        assertNull(DatabaseValues.value("post_likers/p1/u5"));
    }

    @Test
    public void commentAppearsUnderItsPostAndCountsOnItsRow() {
        seedPost();
        signIn("u6", "Fay");
        Activity feed = Robolectric.setupActivity(SocialNetworkActivity.class);
        // Comment on p1's row opens its comments screen, which is built here from the Intent the
        // feed started.
        click(feed, "Comment");
        Activity comments = Robolectric.buildActivity(PostCommentsActivity.class, nextScreen(feed)).setup().get();
        ((EditText) comments.findViewById(R.id.comment_et)).setText("Well played");
        comments.findViewById(R.id.post_v).performClick();
        idle();
        // The comment's key is generated, so it is found as the only child of post_comments/p1.
        assertEquals("Well played", DatabaseValues.value("post_comments/p1/" + onlyKey("post_comments/p1") + "/comment"));
        assertNotNull(find(comments.getWindow().getDecorView(), "Well played"));
        // The feed, still alive behind the comments screen, updates p1's row to "1 Comment".
        assertNotNull(find(feed.getWindow().getDecorView(), "1 Comment"));

        // Opening the comment's options and picking the popup's second entry leads to a dialog
        // with a Delete button.
        comments.findViewById(R.id.comment_options_v).performClick();
        ((ListView) shadowOf(comments.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        assertNull(DatabaseValues.value("post_comments/p1"));
        assertEquals(0L, DatabaseValues.value("news_feed/p1/commentsCount"));
    }

    @Test
    public void moreListsTheSocialNetworkAndOpensTheFeed() {
        Activity home = Robolectric.buildActivity(MainActivity2.class, nextScreen(signIn("u10", "Ida"))).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        // With bottom tab 3 selected, the Social Network entry is on screen to tap.
        click(home, "Social Network");
        assertEquals(SocialNetworkActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUsersName() {
        seedPost();
        // The author's profile record under users/u9 is written before the feed opens, because
        // seedPost only stored the name Zed on the post.
        FirebaseDatabase.getInstance().getReference().child("users/u9/name").setValue("Zed Ray");
        FirebaseDatabase.getInstance().getReference().child("users/u9/location/name").setValue("Lahore");
        signIn("u7", "Gus");
        Activity feed = Robolectric.setupActivity(SocialNetworkActivity.class);
        // Tapping the author name Zed on p1 opens the author's profile, which then shows the full
        // name and location stored under users/u9.
        click(feed, "Zed");
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class, nextScreen(feed)).setup().get();
        idle();
        assertEquals("Zed Ray", ((TextView) profile.findViewById(R.id.username_tv)).getText().toString());
        assertEquals("Lahore", ((TextView) profile.findViewById(R.id.location_tv)).getText().toString());
    }

    @Test
    public void loginLeftBeforeTheUserIsSavedOpensNothing() {
        // There is no signIn call here, because the test taps the button itself so it can stop the
        // screen partway through sign-in.
        LoginManager.setAccount("token-u11", "u11", "u11@mail.example", "Jo", "file:///photos/u11.png");
        ActivityController<PSLLoginActivity> controller = Robolectric.buildActivity(PSLLoginActivity.class).setup();
        idle();
        View button = find(controller.get().getWindow().getDecorView(), "Log in with Facebook");
        // Climbs from the label to its first clickable ancestor, as click does.
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        button.performClick();
        // The user's details are stored just before the database write is sent.
        for (int i = 0; i < 50 && FirebasePrefUtils.getProvider(controller.get()) == null; i++) {
            // Runs main-looper tasks one at a time, at most 50, until the provider preference is
            // stored. The screen is then torn down after the user's details are saved but before
            // later posted work runs.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Destroying the screen here and then idling lets the pending database write finish with
        // no screen left to react to it.
        controller.pause().stop().destroy();
        idle();
        // The user is still stored as Jo, yet no next screen was started.
        assertEquals("Jo", DatabaseValues.value("users/u11/name"));
        assertNull(nextScreen(controller.get()));
    }

    private static Activity signIn(String uid, String name) {
        LoginManager.setAccount("token-" + uid, uid, uid + "@mail.example", name, "file:///photos/" + uid + ".png");
        Activity login = Robolectric.setupActivity(PSLLoginActivity.class);
        click(login, "Log in with Facebook");
        return login;
    }

    /**
     * Writes post p1 by author u9, named Zed, with zero likes and comments; idling makes the write
     * land before the test goes on.
     */
    private static void seedPost() {
        Map<String, Object> post = new HashMap<>();
        post.put("postId", "p1");
        post.put("postText", "Great match");
        post.put("authorId", "u9");
        post.put("authorName", "Zed");
        post.put("likesCount", 0);
        post.put("commentsCount", 0);
        FirebaseDatabase.getInstance().getReference().child("news_feed/p1").setValue(post);
        idle();
    }


    /**
     * Returns the first key of the map stored at the path, for paths holding one generated child.
     * With nothing stored the value is null and the call throws.
     */
    private static String onlyKey(String path) {
        return ((Map<?, ?>) DatabaseValues.value(path)).keySet().iterator().next().toString();
    }

    /**
     * Takes the next Intent the activity started off Robolectric's queue, so each call returns a
     * different one; it is null when none was started.
     */
    private static Intent nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the text, as a tap on it would. */
    private static void click(View root, String text) {
        // Idling first lets pending layout and database updates show the text before it is
        // searched for.
        idle();
        // The text must be shown somewhere under root; otherwise find returns null and the loop
        // below throws.
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given one, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs every task queued on the paused main looper, including database listeners, so their
     * effects are visible to the next line.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
