/*
 * Drives the home screen's Schedule tab and the match centre under Robolectric, against match
 * cards written into the Firebase database. Each test seeds cards under UpcomingMatches or
 * PastMatches through seed, which joins JSON built by match and result. It then opens a pager page
 * with openSchedule and reads row texts with texts. openMatchCentre chains these steps with a row
 * click to reach MatchCenterActivity. The tall screen qualifier makes room for the few seeded rows
 * to be laid out as list children. The follow tests read database writes back through
 * DatabaseValues.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cn.iwgang.countdownview.CountdownView;
import zalnolio.com.droid_app.utils.Consts;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ScheduleTest {

    /** A match card as the database keeps it, starting at noon the given number of days ahead. */
    private static String match(String ymid, String no, int days, String result) {
        // Noon keeps each start on the intended calendar day once days are added, so labels such
        // as "Today at 12:00 PM" are fixed. Seconds and milliseconds keep the current time.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 12);
        start.set(Calendar.MINUTE, 0);
        start.add(Calendar.DATE, days);
        // Each card is one JSON member keyed by ymid, with matchid set to m plus ymid (ymid 3
        // gives m3). result is pasted before the closing brace, so it must be empty or start with
        // a comma.
        return "\"" + ymid + "\":{\"ymid\":\"" + ymid + "\",\"matchid\":\"m" + ymid + "\",\"MatchNo\":\"" + no
                + "\",\"series_name\":\"Tri Series\",\"date_match_start\":" + days + ",\"StartDate\":\""
                + Consts.FACEBOOK_DATE_FORMATTER.format(start.getTime()) + "\",\"Venue\":{\"content\":\"Lord's\"},"
                + "\"Team\":[{\"Team\":\"Pakistan\",\"teamid\":\"4\"},{\"Team\":\"India\",\"teamid\":\"5\"}]" + result + "}";
    }

    /** A result that team 5 (India) won, unless abandoned or drawn. */
    private static String result(String how, String by) {
        // Team 4 is marked as lost and team 5 as won. With how "runs" and by "20", the past list
        // reads "India won by 20 runs."
        return ",\"Result\":{\"how\":\"" + how + "\",\"by\":\"" + by
                + "\",\"Team\":[{\"id\":\"4\",\"matchwon\":\"no\"},{\"id\":\"5\",\"matchwon\":\"yes\"}]}";
    }

    /** Puts the match cards under the path, keyed by their ymid. */
    private static void seed(String path, String... matches) throws Exception {
        // The joined cards form one JSON object parsed into a Map, so a single setValue replaces
        // everything under the path.
        FirebaseDatabase.getInstance().getReference().child(path)
                .setValue(new ObjectMapper().readValue("{" + String.join(",", matches) + "}", Map.class));
        // Runs what the write posted to the main looper before any screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the Schedule tab of the home screen on the given page and gives its list. */
    private static RecyclerView openSchedule(int page) {
        // The user chose "later" on the login screen, so screens stay open while signed out.
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
        // Built visible, so the lists are measured and laid out and their rows exist as children.
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().visible().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        // Index 1 of the bottom navigation is the Schedule tab. Idling lets its pager attach
        // before its page is changed.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 holds the upcoming list, and any other page gives the past list, each under its
        // own view id.
        return (RecyclerView) home.findViewById(page == 0 ? R.id.recyclerview : R.id.events_recyclerview);
    }

    /** The text of the view with the given id in each shown row. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads only the rows currently laid out as children, in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }


    /** Opens the match centre from the first upcoming row. */
    private static MatchCenterActivity openMatchCentre() throws Exception {
        // A single match two days ahead, so the centre's countdown starts above one day.
        seed("UpcomingMatches", match("191", "1st ODI", 2, ""));
        RecyclerView list = openSchedule(0);
        list.getChildAt(0).performClick();
        // The row click's intent is read from the application's shadow and replayed into a built,
        // visible MatchCenterActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MatchCenterActivity centre = Robolectric.buildActivity(MatchCenterActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    @Test
    public void upcomingRowsComeInStartOrderWithDayLabels() throws Exception {
        // Keys in another order than the start dates.
        seed("UpcomingMatches", match("1", "3rd ODI", 3, ""), match("2", "1st ODI", 0, ""), match("3", "2nd ODI", 1, ""));
        RecyclerView list = openSchedule(0);

        // Rows follow start date, not key. Keys 1, 2 and 3 start in 3, 0 and 1 days, so they show
        // 1st, 2nd, then 3rd ODI.
        assertEquals(List.of("1st ODI", "2nd ODI", "3rd ODI"), texts(list, R.id.match_number_tv));
        List<String> days = texts(list, R.id.match_date_tv);
        Calendar third = Calendar.getInstance();
        third.add(Calendar.DATE, 3);
        // The same day and the next day get word labels. Three days out uses the MMM dd, yyyy date
        // followed by the time.
        assertEquals("Today at 12:00 PM", days.get(0));
        assertEquals("Tomorrow at 12:00 PM", days.get(1));
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(third.getTime()) + " 12:00 PM", days.get(2));
        assertEquals("Lord's", texts(list, R.id.match_time_and_location_tv).get(0));
        assertEquals("India", texts(list, R.id.team_name2_tv).get(0));

        // Share button of the second row, the 2nd ODI, whose ymid 3 gives matchid m3.
        list.getChildAt(1).findViewById(R.id.share_upcoming_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second card is drawn to an image named after its match and handed to a share target.
        Uri image = shadowOf((Activity) list.getContext()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's path must end in m3.png and point to a non-empty file, so the card really
        // was drawn to disk.
        assertTrue(image.getPath().endsWith("/m3.png") && new File(image.getPath()).length() > 0);
    }

    @Test
    public void pastRowsStateWinAbandonedAndDrawn() throws Exception {
        // Offsets of -9, -5 and -1 days put all three matches in the past.
        seed("PastMatches", match("7", "1st Test", -9, result("runs", "20")),
                match("8", "2nd Test", -5, result("abandoned", "")), match("9", "3rd Test", -1, result("drawn", "")));
        RecyclerView list = openSchedule(1);

        List<String> lines = texts(list, R.id.winner_info_tv);
        // Sorted into natural order, because only the set of lines is checked, not their display
        // order.
        lines.sort(null);
        assertEquals(List.of("India won by 20 runs.", "Match abandoned", "Match drawn"), lines);
    }

    @Test
    public void matchCentreShowsTheMatchAndARunningCountdown() throws Exception {
        MatchCenterActivity centre = openMatchCentre();

        assertEquals("Pakistan", ((TextView) centre.findViewById(R.id.team_name1_tv)).getText().toString());
        assertEquals("Lord's", ((TextView) centre.findViewById(R.id.match_time_and_location_tv)).getText().toString());
        assertEquals("Tri Series", ((TextView) centre.findViewById(R.id.series_name_tv)).getText().toString());
        CountdownView countdown = (CountdownView) centre.findViewById(R.id.match_time_countdown);
        // The match is two days out, so the countdown starts above a day in milliseconds. Three
        // seconds of looper time must lower it, which shows it is ticking.
        long before = countdown.getRemainTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(before > 24 * 3600 * 1000L && countdown.getRemainTime() < before);
    }

    @Test
    public void followAndUnfollowWriteTheFollowerAndTheTopic() throws Exception {
        // The anonymous sign-in gives a current user whose uid keys the follower entry.
        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        MatchCenterActivity centre = openMatchCentre();
        TextView follow = (TextView) centre.findViewById(R.id.follow_match_bt);

        // Following switches the button text, subscribes to the topic named by ymid 191 and writes
        // true under the user's follower entry.
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(centre.getString(R.string.un_follow), follow.getText().toString());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("191"));
        assertEquals(true, DatabaseValues.value("match_topic_followers/191/" + uid));

        // A second click must undo all three: the text, the topic and the database entry.
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(centre.getString(R.string.follow), follow.getText().toString());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("191"));
        assertNull(DatabaseValues.value("match_topic_followers/191/" + uid));
    }

    @Test
    public void followWithoutLoginOffersTheLoginScreen() throws Exception {
        MatchCenterActivity centre = openMatchCentre();
        // No user is signed in here; login-later only keeps the screens open, so following prompts
        // instead of writing.
        centre.findViewById(R.id.follow_match_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(centre.getString(R.string.login), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's login button starts PSLLoginActivity and finishes the centre, and nothing
        // is written under the match.
        assertEquals(PSLLoginActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(centre.isFinishing());
        assertNull(DatabaseValues.value("match_topic_followers/191"));
    }
}
