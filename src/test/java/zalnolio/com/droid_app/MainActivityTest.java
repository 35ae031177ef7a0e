/*
 * Robolectric tests of MainActivity's drawer and its Upcoming Matches list. The list is fed by
 * YqlMatchesService, a MockWebServer that serves a JSON file written into a temporary folder. Each
 * test deletes the default Realm first, because followed matches are stored there.
 * StartedServices.runUntil repeats posted work until a condition holds, and settle uses it to run
 * the screen and service for a fixed two seconds. rows lays the list out by hand so that its
 * children exist to be read.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import zalnolio.com.droid_app.fragments.ComingSoonFragment;
import zalnolio.com.droid_app.fragments.DomesticLeaguesFragment;
import zalnolio.com.droid_app.fragments.FavouriteVideosFragment;
import zalnolio.com.droid_app.fragments.LivePagerContainer;
import zalnolio.com.droid_app.fragments.LiveVideosFragment;
import zalnolio.com.droid_app.fragments.OfflineVideosFragment;
import zalnolio.com.droid_app.fragments.VideosPagerContainer;
import zalnolio.com.droid_app.upcoming_matches_model.Match;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;
import servers.YqlMatchesService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new folder before each test and deletes it afterwards, so matches.json never
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Upcoming matches (position 1, MatchesFragment) has its own test: it asks the YQL service.
    @Test
    public void drawerItemsPutTheirFragmentInTheContainer() {
        // Deleting the default Realm clears any Match rows, and their following state, left by
        // earlier tests.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drawer = (RecyclerView) activity.findViewById(
                com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        // Each entry holds a drawer position, the fragment class expected in the container and the
        // toolbar title. Position 1 is tested on its own below. Position 0 comes last so that
        // returning to Live is also checked.
        Object[][] items = {
                {2, ComingSoonFragment.class, "Recent Matches"},
                {3, DomesticLeaguesFragment.class, "Domestic"},
                {5, LiveVideosFragment.class, "Live Streaming"},
                {6, VideosPagerContainer.class, "Videos"},
                {7, FavouriteVideosFragment.class, "Favourite Videos"},
                {8, OfflineVideosFragment.class, "Offline Videos"},
                {0, LivePagerContainer.class, "Live"}};
        for (Object[] item : items) {
            // The holder exists only because the activity was made visible and idled, so the
            // drawer rows are laid out.
            drawer.findViewHolderForAdapterPosition((Integer) item[0]).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(item[1], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertEquals(item[2], toolbar.getTitle().toString());
        }
    }

    @Test
    public void upcomingMatchesListTheServiceMatchesAndFollowOne() throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
        File json = folder.newFile("matches.json");
        // Two matches, 301 and 302. The list must show them in file order.
        Files.write(json.toPath(), ("{\"upcoming_matches\":[" + match("301", "India", "Australia") + ","
                + match("302", "Pakistan", "England") + "]}").getBytes("UTF-8"));
        MockWebServer server = YqlMatchesService.start(json);
        // The finally block stops the server even when an assertion fails, so a later test can
        // start its own.
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((RecyclerView) activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view))
                    .findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Upcoming Matches", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.events_recyclerview);
            // The service's answer is not handled by a single idle, so this waits until the
            // adapter holds both matches.
            StartedServices.runUntil(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("India v Australia, Pakistan v England, ", rows(list));

            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_match_bt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Realm realm = Realm.getDefaultInstance();
            // Following stores isFollowing on the Realm Match whose matchid is "301".
            assertTrue(realm.where(Match.class).equalTo("matchid", "301").findFirst().isFollowing());
            realm.close();
            // Following subscribes to two messaging topics named after the match id with the
            // suffixes _5overs and _wicket.
            assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(
                    Arrays.asList("301_5overs", "301_wicket")));
            // The list is laid out again so that row 0 is rebound and shows the new label.
            rows(list);
            assertEquals("Unfollow", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.follow_match_bt)).getText().toString());
        } finally {
            YqlMatchesService.stop(server);
        }
    }

    @Test
    public void upcomingMatchesFollowAfterTheScreenPausedAndResumedAndStopAskingWhenThereAreNone() throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        // Closes what earlier screens of this thread left open, as a new process starts.
        for (Realm open = Realm.getDefaultInstance(); !open.isClosed(); ) {
            open.close();
        }
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
        File json = folder.newFile("matches.json");
        Files.write(json.toPath(), ("{\"upcoming_matches\":[" + match("301", "India", "Australia") + "]}").getBytes("UTF-8"));
        MockWebServer server = YqlMatchesService.start(json);
        try {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
            RecyclerView list = openUpcomingMatches(screen.get());
            settle();
            // Ten pause and resume cycles in a row. A follow must still work afterwards.
            for (int i = 0; i < 10; i++) {
                screen.pause().resume();
            }
            rows(list);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_match_bt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Realm realm = Realm.getDefaultInstance();
            assertTrue(realm.where(Match.class).equalTo("matchid", "301").findFirst().isFollowing());
            realm.close();
        } finally {
            YqlMatchesService.stop(server);
        }

        // With no upcoming matches, the service is asked again once, not over and over.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        Files.write(json.toPath(), "{\"upcoming_matches\":[]}".getBytes("UTF-8"));
        server = YqlMatchesService.start(json);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            openUpcomingMatches(activity);
            settle();
            // The count is taken after a first settle. A second two-second settle must add no
            // requests, and the empty view must show no_upcoming_match.
            int asked = server.getRequestCount();
            settle();
            assertEquals(asked, server.getRequestCount());
            assertEquals(activity.getString(R.string.no_upcoming_match),
                    ((TextView) activity.findViewById(R.id.empty_view)).getText().toString());
        } finally {
            YqlMatchesService.stop(server);
        }
    }

    /** Runs what the screen and the service post for two seconds. */
    private static void settle() throws Exception {
        // Wall-clock time, so each call adds about two seconds to the test.
        long end = System.currentTimeMillis() + 2000;
        StartedServices.runUntil(() -> System.currentTimeMillis() > end);
    }

    /** Opens the drawer's Upcoming Matches and gives its list. */
    private static RecyclerView openUpcomingMatches(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.events_recyclerview);
    }

    @Test
    public void liveVideoLaunchWithoutALinkStaysOnTheLiveTab() {
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
        // A launch of type yLive without a link must neither finish nor start another screen, and
        // must leave LivePagerContainer in place.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "yLive");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(LivePagerContainer.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    /** A match of the service's tables, between two teams. */
    private static String match(String id, String team1, String team2) {
        // Builds one match object of the service's JSON. Each teamid equals the team's name, and
        // the id is also used in MatchNo.
        return "{\"matchid\":\"" + id + "\",\"series_id\":\"12600\",\"series_name\":\"Cup\",\"MatchNo\":\"Match " + id + "\","
                + "\"StartDate\":\"2027-03-10T08:30:00+0000\",\"Venue\":{\"venueid\":\"1\",\"content\":\"Ground\"},"
                + "\"Team\":[{\"Team\":\"" + team1 + "\",\"teamid\":\"" + team1 + "\"},{\"Team\":\"" + team2 + "\",\"teamid\":\"" + team2 + "\"}]}";
    }

    /** Lays the list out and gives its rows as "team1 v team2, ". */
    private static String rows(RecyclerView list) {
        // An exact 720 by 4000 size makes the list create rows for both matches. Only children
        // laid out are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Appends "team1 v team2, " for each row, so two rows give "India v Australia,
            // Pakistan v England, ", trailing separator included.
            rows += ((TextView) list.getChildAt(i).findViewById(R.id.team_name1_tv)).getText() + " v "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.team_name2_tv)).getText() + ", ";
        }
        return rows;
    }
}
