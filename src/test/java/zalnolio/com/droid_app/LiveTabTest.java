/*
 * Robolectric tests of the home screen's Live section and the screens it opens. Each test seeds
 * database nodes, starts MainActivity2, turns the Live pager to a page and clicks a row of that
 * page's list. It then checks which activity the click started, what that activity shows, or how
 * the list reacts. The helpers drain the main looper after every write, start and click, so that
 * posted callbacks and layouts run before the assertions. The database root is cleared and the
 * user signed out before each test, so no test sees another's data or session.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import zalnolio.com.droid_app.fragments.VideosPagerContainer;

/**
 * The Live tab of the home screen: streams by type, scores by type, a card's watch, share and
 * discussion buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LiveTabTest {

    @Before
    public void setUp() {
        // Writing null at the root drops every node that earlier tests seeded, including
        // live_zalnolio and live_score_all_new.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        FirebaseAuth.getInstance().signOut();
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
    }

    /**
     * Reads the arguments as alternating key and value, e.g. map("a", 1, "b", 2) gives {a=1, b=2}.
     * An odd count throws at keysAndValues[i + 1], a non-String key throws ClassCastException, and
     * a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static void seed(String path, Object... keysAndValues) {
        // setValue replaces the whole node at path, so seeding the same path twice keeps only the
        // second set of children.
        FirebaseDatabase.getInstance().getReference().child(path).setValue(map(keysAndValues));
        // Idling delivers the write to listeners that are already attached before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // visible() attaches the window, so rows get laid out and performClick reaches their
        // listeners. A null intent, as home() passes, leaves Robolectric to build the default
        // launch intent.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MainActivity2 home() {
        return start(MainActivity2.class, null);
    }

    /** The Live pager turned to the tab, and the list that tab shows. */
    private static RecyclerView tab(MainActivity2 home, int position, int listId) {
        // The fragment in R.id.container is expected to hold the Live pager. The cast below fails
        // if another section has replaced it.
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((ViewPager) pager.getView().findViewById(R.id.viewpager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager keeps neighbouring pages alive, so the page is chosen by its user-visible hint
        // and not by its index in the child manager. If no page is visible the method returns
        // null, and the caller fails on its first use of the list.
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) return (RecyclerView) page.getView().findViewById(listId);
        }
        return null;
    }

    private static View row(RecyclerView list, int position, int viewId) {
        // findViewHolderForAdapterPosition is null for a row that was never laid out. The tall
        // screen set in @Config keeps every seeded row on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A viewId of 0 means the caller wants the whole row, as openStreams does when it clicks
        // it.
        return viewId == 0 ? row : row.findViewById(viewId);
    }

    /**
     * Every stream points its liveScoreNodeId at m1, which is the score node that
     * streamScreensShowTheirStreamAndFollowTheScore seeds and then changes.
     */
    private static Map<String, Object> stream(String type, String title, String url) {
        return map("type", type, "liveVideoTitle", title, "liveVideoUrl", url, "playerStyle", "DEFAULT",
                "liveScoreNodeId", "m1");
    }

    /**
     * mid is team1 in lower case, so "Pakistan" gives "pakistan". The share test expects its image
     * to be named after that value, "pakistan.png". team2 is always India, so descriptions read
     * "<team1> vs India".
     */
    private static Map<String, Object> match(String type, String team1, String status) {
        return map("type", type, "team1_name", team1, "team2_name", "India", "status", status,
                "summary", team1 + " 120/3", "series_name", "Cup", "mid", team1.toLowerCase());
    }

    /**
     * Four streams keyed a to d with the types m3u8, yt, web and null (no type). Tests rely on the
     * list showing them in key order, so row i is stream i.
     */
    private static final Object[] STREAMS = {"a", stream("m3u8", "Final", "http://tv.test/final.m3u8"),
            "b", stream("yt", "Semi", "yt123"), "c", stream("web", "Page", "http://tv.test/page"),
            "d", stream(null, "Other", "http://tv.test/other")};

    /** Taps each stream of the Live tab's first page and returns what each tap started. */
    private static Intent[] openStreams() {
        // Seeds live_zalnolio only, so a score node seeded earlier under live_score_all_new
        // survives.
        seed("live_zalnolio", STREAMS);
        MainActivity2 home = home();
        RecyclerView list = tab(home, 0, R.id.videos_fragment_recycler_view);
        Intent[] started = new Intent[4];
        for (int i = 0; i < 4; i++) {
            // getNextStartedActivity removes the intent it returns. Reading it after each tap
            // pairs every intent with its own row, and a tap that starts nothing gives null.
            row(list, i, 0).performClick();
            started[i] = shadowOf(home).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void streamListOpensEachTypeInItsScreen() {
        Intent[] started = openStreams();
        Class<?>[] screens = {M3u8PlayerActivity.class, YoutubeFullScreenActivity.class,
                LiveStreamWebViewActivity.class, WebViewActivity.class};
        // Streams a to c carry their node key to the player. The untyped stream d falls back to
        // WebViewActivity and carries none.
        String[] nodes = {"a", "b", "c", null};
        for (int i = 0; i < 4; i++) {
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
            assertEquals(nodes[i], started[i].getStringExtra("node_key"));
        }
    }

    @Test
    public void streamScreensShowTheirStreamAndFollowTheScore() {
        seed("live_score_all_new", "m1", match("international", "Pakistan", "Live"));
        Intent[] started = openStreams();
        Activity m3u8 = start(M3u8PlayerActivity.class, started[0]);
        Activity yt = start(YoutubeFullScreenActivity.class, started[1]);
        // Only the status child changes. The players can show "Stumps" only if they keep listening
        // to node m1 after reading it once.
        FirebaseDatabase.getInstance().getReference().child("live_score_all_new/m1/status").setValue("Stumps");
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity player : new Activity[]{m3u8, yt}) {
            // The description joins team1_name and team2_name with " vs ".
            assertEquals("Pakistan vs India", text(player.findViewById(R.id.match_description_tv)));
            assertEquals("Stumps", text(player.findViewById(R.id.match_status_tv)));
        }
        assertEquals("Final", text(m3u8.findViewById(R.id.video_title)));
        assertEquals("Semi", text(yt.findViewById(R.id.video_title)));

        AppCompatActivity web = start(LiveStreamWebViewActivity.class, started[2]);
        AppCompatActivity other = start(WebViewActivity.class, started[3]);
        assertEquals("http://tv.test/page", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Page", web.getSupportActionBar().getTitle());
        assertEquals("http://tv.test/other", shadowOf((WebView) other.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Other", other.getSupportActionBar().getTitle());
    }

    @Test
    public void youtubeScreenRecreatedFollowsItsStream() {
        // Takes stream b's intent, which starts YoutubeFullScreenActivity with node_key "b".
        ActivityController<YoutubeFullScreenActivity> yt =
                Robolectric.buildActivity(YoutubeFullScreenActivity.class, openStreams()[1]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new instance. The title change below
        // checks that the new instance listens to live_zalnolio/b again.
        yt.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseDatabase.getInstance().getReference().child("live_zalnolio/b/liveVideoTitle").setValue("Semi, day 2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Semi, day 2", text(yt.get().findViewById(R.id.video_title)));
    }

    @Test
    public void eachScoresTabListsOnlyTheMatchesOfItsType() {
        // Two international matches and one domestic. The international tab must drop m2 and keep
        // m1 and m3 in that order.
        seed("live_score_all_new", "m1", match("international", "Pakistan", "Live"),
                "m2", match("domestic", "Lahore", "Live"), "m3", match("international", "Nepal", "Live"));
        MainActivity2 home = home();
        // Page 1 of the Live pager lists international scores and page 2 lists domestic ones.
        RecyclerView international = tab(home, 1, R.id.live_score_rv);
        assertEquals(2, international.getAdapter().getItemCount());
        assertEquals("Pakistan", text(row(international, 0, R.id.team_name1_tv)));
        assertEquals("Nepal", text(row(international, 1, R.id.team_name1_tv)));
        assertEquals("Pakistan 120/3", text(row(international, 0, R.id.match_summary_tv)));
        RecyclerView domestic = tab(home, 2, R.id.live_score_rv);
        assertEquals(1, domestic.getAdapter().getItemCount());
        assertEquals("Lahore", text(row(domestic, 0, R.id.team_name1_tv)));
    }

    @Test
    public void watchButtonOpensWhatItsLabelOffers() {
        seed("live_score_all_new", "m1", match("international", "Pakistan", "Live"),
                "m2", match("international", "Nepal", "Nepal won by 5 runs"));
        MainActivity2 home = home();
        RecyclerView scores = tab(home, 1, R.id.live_score_rv);
        // Both rows use the same button id. Its label comes from the match status: "Live" gives
        // watch_live, and a result such as "Nepal won by 5 runs" gives watch_highlights.
        View watchLive = row(scores, 0, R.id.watch_live_bt);
        View watchHighlights = row(scores, 1, R.id.watch_live_bt);
        assertEquals(home.getString(R.string.watch_live), text(watchLive));
        assertEquals(home.getString(R.string.watch_highlights), text(watchHighlights));

        // Watching live turns the Live pager back to page 0, the stream list. The container
        // fragment stays the same.
        watchLive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(0, ((ViewPager) pager.getView().findViewById(R.id.viewpager)).getCurrentItem());

        // Watching highlights replaces the container's fragment with VideosPagerContainer.
        watchHighlights.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideosPagerContainer);
    }

    @Test
    public void watchHighlightsSelectsTheVideosTabWhereTheBarHasOne() {
        // With isVideosSectionEnabled at 1 the bottom bar carries a videos item. The test expects
        // it at index 1, and expects the subtitle to switch to the videos string.
        seed("app_meta", "isVideosSectionEnabled", 1);
        seed("live_score_all_new", "m1", match("international", "Nepal", "Nepal won by 5 runs"));
        MainActivity2 home = home();
        row(tab(home, 1, R.id.live_score_rv), 0, R.id.watch_live_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getCurrentItem());
        assertEquals(home.getString(R.string.videos), home.getSupportActionBar().getSubtitle());
    }

    @Test
    public void sharedCardBecomesAnImageThatIsDeletedWhenTheShareReturns() {
        seed("live_score_all_new", "m1", match("international", "Pakistan", "Live"));
        MainActivity2 home = home();
        // Sharing posts work to the main looper, so the send intent is read only after idling.
        row(tab(home, 1, R.id.live_score_rv), 0, R.id.share_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The image path comes from the EXTRA_STREAM Uri, and the file must be non-empty, with the
        // row's mid as its name.
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.length() > 0);
        assertEquals("pakistan.png", image.getName());

        // Delivering the share's result to home must delete the image file.
        shadowOf(home).receiveResult(share, Activity.RESULT_OK, null);
        assertFalse(image.exists());
    }

    @Test
    public void discussionTakesASignedInUsersCommentButNotAnEmptyOne() {
        Map<String, Object> card = match("international", "Pakistan", "Live");
        // ymid, not mid, is what the discussion screen receives as matchID.
        card.put("ymid", "y1");
        seed("live_score_all_new", "m1", card);
        MainActivity2 home = home();
        row(tab(home, 1, R.id.live_score_rv), 0, R.id.discussion_bt).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("y1", intent.getStringExtra("matchID"));

        Activity discussion = start(MatchDiscussionActivity.class, intent);
        // Signed out, posting shows the login_required toast and adds no comment.
        post(discussion, "Great match");
        assertEquals(discussion.getString(R.string.login_required), ShadowToast.getTextOfLatestToast());

        // Signs in through the Facebook login manager and then Firebase with a credential from the
        // same token. The poster's name then comes from that account.
        LoginManager.setAccount("token", "u1", "ali@mail.test", "Ali", null);
        LoginManager.getInstance().logIn(null);
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("token"));
        // An empty comment is refused even when signed in, so the list stays at 0 before the real
        // post makes it 1.
        post(discussion, "");
        RecyclerView comments = (RecyclerView) discussion.findViewById(R.id.comments_rv);
        assertEquals(0, comments.getAdapter().getItemCount());
        post(discussion, "Great match");
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("Great match", text(row(comments, 0, R.id.comment_tv)));
        assertEquals("Ali", text(row(comments, 0, R.id.author_name_tv)));
    }

    private static void post(Activity discussion, String comment) {
        ((EditText) discussion.findViewById(R.id.comment_et)).setText(comment);
        discussion.findViewById(R.id.post_v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id was not found.
        return ((TextView) view).getText().toString();
    }
}
