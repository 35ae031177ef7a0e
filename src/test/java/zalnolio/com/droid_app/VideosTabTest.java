/*
 * Exercises the home screen's Videos tab and the league screen under Robolectric: lists, errors,
 * search, players, favourites, ads, downloads and refresh. They run against a MockWebServer whose
 * VideosBackend dispatcher serves videos.json from a temporary folder. setUp clears the default
 * Realm, marks login as later, starts the server and writes four videos. videosPage builds the
 * home screen once per test, pointing base_url_3 at the server, and reuses it for later pages,
 * which tearDown then stops. Loads advance through StartedServices.runUntil, which runs started
 * services and the main looper until a condition holds. titles reads the shown video ids, and
 * settle and pages expose which stream.php pages were requested.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import zalnolio.com.droid_app.adapters.RealmVideosRVAdapter;
import zalnolio.com.droid_app.models.VineThumb;
import zalnolio.com.droid_app.models.VineVideoModel;
import zalnolio.com.droid_app.utils.Consts;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import servers.VideosBackend;

/**
 * The Videos tab against the local video backend (base_url_3), which serves the videos written
 * to videos.json.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTabTest {

    /**
     * A fresh folder per test holds videos.json and the a.mp4 that the download test writes.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Its request log is read by settle and drained by pages.
     */
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until videosPage first opens the home screen, so tearDown stops it only when a test
     * used it.
     */
    private ActivityController<MainActivity2> home;

    @Before
    public void setUp() throws Exception {
        // Deleting the default Realm keeps favourites and downloads from an earlier test out of
        // this one.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        // commit is synchronous, so the preference is in place before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login_later_key", true).commit();
        // The dispatcher is set before start. Rewriting or renaming videos.json later changes what
        // later responses carry, as the error and refresh tests rely on.
        server.setDispatcher(new VideosBackend(new File(folder.getRoot(), "videos.json")));
        server.start();
        // Newest first, two a page: b d | a c; c has no type, d is the only league video.
        videos("a FB 04-01 international", "b YT 04-03 international", "c DM 03-01 ", "d DM 04-02 psl");
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) home.pause().stop();
        server.shutdown();
    }

    private void write(String name, String content) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), content.getBytes());
    }

    /**
     * Writes the backend's videos, each given as "id provider month-day type", titled
     * "Title id #provider", with the source id.mp4.
     */
    private void videos(String... videos) throws Exception {
        String json = "";
        for (String video : videos) {
            // A limit of -1 keeps the trailing empty field, so "c DM 03-01 " yields four fields
            // with an empty type rather than three and an index error.
            String[] v = video.split(" ", -1);
            // Each video is written with a leading comma.
            json += ",{\"video_id\":\"" + v[0] + "\",\"video_title\":\"Title " + v[0] + " #" + v[1] + "\",\"duration\":\"60\","
                    + "\"type\":\"" + v[3] + "\",\"provider\":\"" + v[1] + "\",\"created_time\":\"2017-" + v[2] + " 10:00:00\","
                    + "\"thumb\":{},\"source\":\"" + v[0] + ".mp4\"}";
        }
        // The first comma is cut off here, so at least one video must be given, or substring fails
        // on the empty string.
        write("videos.json", "[" + json.substring(1) + "]");
    }

    /** Opens the home screen's Videos tab at a page and returns the page's view. */
    private View openVideos(int page) {
        // getView is only read after videosPage has idled the looper, so the page's view has been
        // created.
        return videosPage(page).getView();
    }

    private Fragment videosPage(int page) {
        if (home == null) {
            // The server address and the section flag are written before the activity is built, so
            // the home screen reads them on its first start. This happens once per test.
            DatabaseReference root = FirebaseDatabase.getInstance().getReference();
            root.child("base_url_3").setValue("http://127.0.0.1:" + server.getPort() + "/");
            root.child("app_meta/isVideosSectionEnabled").setValue(1);
            // setup runs create, start and resume, but not visible, so lists are laid out by hand
            // in list.
            home = Robolectric.buildActivity(MainActivity2.class).setup();
            idle();
            ((AHBottomNavigation) home.get().findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        }
        // Idles on every call, so a page switch starts from a settled looper.
        idle();
        ((ViewPager) home.get().findViewById(R.id.viewpager)).setCurrentItem(page, false);
        idle();
        // Pager pages are child fragments of the container fragment. They are found by the tag
        // that FragmentPagerAdapter gives them: android:switcher:, the pager id, a colon and the
        // page index.
        return home.get().getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.videos_fragment_recycler_view);
        // Measures and lays out at 720 by 8000 pixels by hand, so every row binds as a child. Each
        // call lays out again with the current data.
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, exactly), View.MeasureSpec.makeMeasureSpec(8000, exactly));
        list.layout(0, 0, 720, 8000);
        return list;
    }

    /**
     * The ids of the videos a page shows, from their titles ("Title b #cricket" gives "b"); ad rows
     * have none.
     */
    private static String titles(View page) {
        String titles = "";
        RecyclerView list = list(page);
        // A hidden list counts as showing nothing, which is how the error and empty states read as
        // an empty string.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.post_title_tv);
            // Index 6 is the first character after "Title ", the video id. Rows without a
            // post_title_tv, such as the ad row, add nothing.
            titles += title == null ? "" : title.getText().charAt(6);
        }
        return titles;
    }

    /** Clicks a row of a page, or the view of the row with the id. */
    private static void click(View page, int row, int id) {
        // Rows are looked up by adapter position, so ad rows count. In a list of eleven
        // favourites, position 11 is video k because the ad holds position 10.
        View item = list(page).findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        idle();
    }

    /** The international list once the backend's first two pages are in. */
    private View listLoaded() throws Exception {
        View page = openVideos(0);
        // Three ids appear only once both backend pages are bound: b from the first, then a and c
        // from the second. d, the league video, is not among them.
        StartedServices.runUntil(() -> titles(page).length() == 3);
        return page;
    }

    /** Runs the started services until the backend has had no request for a while. */
    private void settle() throws Exception {
        // seen holds the last request count and how many checks in a row it stayed the same.
        int[] seen = {-1, 0};
        StartedServices.runUntil(() -> {
            seen[1] = server.getRequestCount() == seen[0] ? seen[1] + 1 : 0;
            seen[0] = server.getRequestCount();
            // 200 unchanged checks, each about 10 ms of sleep plus 10 ms of looper time, count as
            // settled. runUntil still stops after 3000 checks.
            return seen[1] == 200;
        });
    }

    /** The pages of stream.php asked since the last call with this type (null: none sent). */
    private String pages(String type) throws Exception {
        String pages = "";
        // takeRequest with a zero timeout returns null once the log is empty. Each call therefore
        // drains every request since the previous one, whether it matches or not.
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            // The recorded path has no scheme or host, so a placeholder host is prefixed to let
            // HttpUrl parse the path and query.
            HttpUrl url = HttpUrl.parse("http://h" + request.getPath());
            // Objects.equals lets a null type match requests that carry no type parameter, so
            // pages(null) collects those.
            if (url.encodedPath().endsWith("stream.php/") && Objects.equals(type, url.queryParameter("type"))) {
                // Page numbers are joined in arrival order; page 1 then page 2 gives "12".
                pages += url.queryParameter("page");
            }
        }
        return pages;
    }

    private Intent nextStarted() {
        // Each call removes the next started activity from the application's queue, so reads must
        // follow the clicks in order.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void latestVideosListNewestFirstAndAppendTheNextPage() throws Exception {
        View page = listLoaded();
        // Newest first across both pages: b, then a, then c.
        assertEquals("bac", titles(page));
    }

    @Test
    public void leagueScreenListsThatLeaguesVideos() throws Exception {
        // The home screen has pointed the app at base_url_3.
        Consts.BASE_URL = server.url("/").toString();
        // live_key psl selects the league, so only d, the psl video, is expected.
        DomesticActivity league = Robolectric.buildActivity(DomesticActivity.class,
                new Intent(app, DomesticActivity.class).putExtra("live_key", "psl")).setup().get();
        View page = league.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        StartedServices.runUntil(() -> titles(page).length() == 1);
        assertEquals("d", titles(page));
    }

    @Test
    public void failedRequestShowsErrorAndRetryLoads() throws Exception {
        // The backend fails while it has no videos file.
        File videos = new File(folder.getRoot(), "videos.json");
        // Without videos.json the backend fails. Renaming the file back before the retry lets the
        // same page load.
        videos.renameTo(new File(folder.getRoot(), "later.json"));
        View page = openVideos(0);
        View retry = page.findViewById(R.id.retry_button);
        TextView error = (TextView) page.findViewById(R.id.error_tv);
        // Waits until the retry button is shown and the error text has been set.
        StartedServices.runUntil(() -> retry.isShown() && error.getText().toString().startsWith("Error"));
        assertEquals("Error while getting videos, Please try Again!", error.getText().toString());

        new File(folder.getRoot(), "later.json").renameTo(videos);
        retry.performClick();
        StartedServices.runUntil(() -> titles(page).length() == 3);
        // Once the list loads, neither the retry button nor the error stays shown.
        assertFalse(retry.isShown() || error.isShown());
    }

    @Test
    public void searchFindsTitlesInAnyCaseAndClosingBringsTheListBack() throws Exception {
        View page = listLoaded();
        MenuItem search = ((Toolbar) home.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        MenuItemCompat.expandActionView(search);
        ((SearchView) MenuItemCompat.getActionView(search)).setQuery("title C", true);
        // "title C" must find the title "Title c #DM" despite the case difference.
        StartedServices.runUntil(() -> titles(page).equals("c"));
        assertEquals("c", titles(page));

        // Collapsing the search view restores the full list, with no need to wait on services.
        MenuItemCompat.collapseActionView(search);
        idle();
        assertEquals("bac", titles(page));
    }

    @Test
    public void eachProviderOpensItsPlayerAndALinkIsShared() throws Exception {
        View page = listLoaded();
        // Row 0 is b with provider YT, row 2 is c with DM and row 1 is a with FB. Each opens its
        // own player activity.
        click(page, 0, 0);
        assertEquals(".YoutubeLiveActivity", nextStarted().getComponent().getShortClassName());
        click(page, 2, 0);
        Intent dailymotion = nextStarted();
        assertEquals(".DailymotionVideoPlayerActivity", dailymotion.getComponent().getShortClassName());
        // a player closed before its video view was made closes cleanly
        Robolectric.buildActivity(DailymotionVideoPlayerActivity.class, dailymotion).create().destroy();
        click(page, 1, 0);
        // The FB player is built from the intent the row click started.
        FBVideoPlayerActivity player = Robolectric.buildActivity(FBVideoPlayerActivity.class, nextStarted()).setup().get();
        // The player's favourite button reaches the list, which marks the video.
        player.findViewById(R.id.favourite_iv).performClick();
        // The favourite flag is read back from the default Realm by videoId.
        assertTrue(Realm.getDefaultInstance().where(VineVideoModel.class).equalTo("videoId", "a").findFirst().isFavourite());

        click(page, 0, R.id.share_video_iv);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent. Its text begins with a watch link built from the id
        // b, a blank line and the title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://www.youtube.com/watch?v=b\n\nTitle b"));

        // A tapped hashtag (#YT) lists the videos whose titles the backend finds it in.
        TextView title = (TextView) list(page).getChildAt(0).findViewById(R.id.post_title_tv);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);
        // The hashtag click starts DailymotionVideosActivity, which is built here from that
        // intent. Only one video is expected for the tag.
        DailymotionVideosActivity tagged = Robolectric.buildActivity(DailymotionVideosActivity.class, nextStarted()).setup().get();
        RecyclerView tagList = (RecyclerView) tagged.findViewById(R.id.videos_recycler_view);
        StartedServices.runUntil(() -> tagList.getAdapter().getItemCount() == 1);
        assertEquals(1, tagList.getAdapter().getItemCount());
    }

    @Test
    public void favouriteAppearsInFavouritesAndLeavesWhenUnmarked() throws Exception {
        View page = listLoaded();
        // Row 1 of the latest list is video a.
        click(page, 1, R.id.favourite_video_iv);
        View favourites = openVideos(2);
        // The favourites page, pager index 2, lists only a.
        assertEquals("a", titles(favourites));
        click(favourites, 0, R.id.favourite_video_iv);
        // Unmarking from the favourites page empties the list and shows the empty layout.
        assertEquals("", titles(favourites));
        assertTrue(favourites.findViewById(R.id.empty_layout_container).isShown());
    }

    @Test
    public void adRowComesBetweenVideosAndShowsItsAdOnceLoaded() throws Exception {
        // Eleven favourites; the ad frequency is 10, so the ad slot at position 10 comes before k.
        Realm realm = GlobalApplication.getRealmInstance(app);
        // All eleven videos go straight into the app's Realm in one transaction, each marked
        // favourite, so no backend call is needed.
        realm.beginTransaction();
        for (char id = 'a'; id <= 'k'; id++) {
            VineVideoModel video = new VineVideoModel();
            video.setVideoId("" + id);
            video.setVideoTitle("Title " + id + " #DM");
            video.setDuration("60");
            video.setProvider("DM");
            video.setThumb(new VineThumb());
            video.setCreatedTime(new Date());
            video.setFavourite(true);
            realm.copyToRealmOrUpdate(video);
        }
        realm.commitTransaction();
        View favourites = openVideos(2);
        // The ad row has no title, so titles skips it and the eleven ids read in order.
        assertEquals("abcdefghijk", titles(favourites));
        // Adapter position 11 is k, since position 10 is the ad row.
        click(favourites, 11, R.id.share_video_iv);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://www.dailymotion.com/k\n"));

        // The row collapsed while it had no ad; the ad loaded later shows when the row is bound.
        RecyclerView list = list(favourites);
        // A 50-pixel-high ad is handed to the adapter and the data is rebound. After the next
        // layout, the row at position 10 takes the ad's height.
        NativeExpressAdView ad = new NativeExpressAdView(app);
        ad.setMinimumHeight(50);
        ArrayList<NativeExpressAdView> ads = new ArrayList<>();
        ads.add(ad);
        ((RealmVideosRVAdapter) list.getAdapter()).addNativeAds(ads);
        list.getAdapter().notifyDataSetChanged();
        assertEquals(50, list(favourites).findViewHolderForAdapterPosition(10).itemView.getHeight());
    }

    @Test
    public void downloadEndsInOfflineWithItsFileAndDeleteRemovesBoth() throws Exception {
        // FileDownloader binds its service and checks the free space before it writes.
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app,
                FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // The external files directory reports 100 blocks, all free and available, enough for the
        // five-byte file.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100, 100, 100);
        // Five bytes, whose length is checked on the saved file.
        write("a.mp4", "VIDEO");
        View page = listLoaded();
        click(page, 1, R.id.download_file_iv);
        // The progress indicator shows on the row right after the click.
        assertTrue(list(page).getChildAt(1).findViewById(R.id.download_progress_indicator).isShown());
        // Waits until some Realm video is marked downloaded.
        StartedServices.runUntil(() -> Realm.getDefaultInstance().where(VineVideoModel.class).equalTo("isDownloaded", true).findFirst() != null);
        View offline = openVideos(3);
        assertEquals("a", titles(offline));
        // The file is saved under the video id in the external files directory.
        File file = new File(app.getExternalFilesDir(null), "a");
        assertEquals(5, file.length());

        // An offline video plays from its file.
        click(offline, 0, 0);
        FBVideoPlayerActivity player = Robolectric.buildActivity(FBVideoPlayerActivity.class, nextStarted()).setup().get();
        // The player plays a file URI pointing at the saved file.
        assertEquals("file://" + file, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        // On an offline row the download button asks to delete. Confirming removes the file and
        // the row.
        click(offline, 0, R.id.download_file_iv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        assertEquals("", titles(offline));
    }

    @Test
    public void domesticTabListsTheLeaguesVideosFromTheFirstPage() throws Exception {
        View domestic = openVideos(1);
        StartedServices.runUntil(() -> titles(domestic).equals("d"));
        // settle lets every request finish, so the log holds the whole load.
        settle();
        assertEquals("d", titles(domestic));
        // The domestic page, index 1, asks stream.php with the four league types; its first such
        // request must be page 1.
        assertTrue(pages("cpl,psl,bbl,ipl").startsWith("1"));
    }

    @Test
    public void aRefreshAsksForThePagesAgainFromTheFirst() throws Exception {
        View page = listLoaded();
        // settle lets the first load finish, and pages(null) drains the log, so only the refresh's
        // requests are counted.
        settle();
        pages(null);
        // A fifth video, e, the newest, is added, so the refreshed list must change.
        videos("a FB 04-01 international", "b YT 04-03 international", "c DM 03-01 ", "d DM 04-02 psl", "e YT 04-05 international");
        ((SwipeRefreshLayout.OnRefreshListener) videosPage(0)).onRefresh();
        // e shows first as the newest, ahead of b, a and c.
        StartedServices.runUntil(() -> titles(page).equals("ebac"));
        settle();
        // Pages 1 and 2 are asked side by side, so either may reach the backend first.
        String pages = pages(null);
        assertTrue(pages, pages.startsWith("12") || pages.startsWith("21"));
    }

    @Test
    public void aSearchedVideoNotStoredYetBecomesAFavouriteInItsPlayer() throws Exception {
        // Set by hand, since no home screen runs in this test to point the app at the server.
        Consts.BASE_URL = server.url("/").toString();
        DomesticActivity league = Robolectric.buildActivity(DomesticActivity.class,
                new Intent(app, DomesticActivity.class).putExtra("live_key", "psl")).setup().get();
        View page = league.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        StartedServices.runUntil(() -> titles(page).length() == 1);
        MenuItem search = ((Toolbar) league.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        MenuItemCompat.expandActionView(search);
        ((SearchView) MenuItemCompat.getActionView(search)).setQuery("title a", true);
        // a reaches this screen only through the search, not through the league list.
        StartedServices.runUntil(() -> titles(page).equals("a"));
        click(page, 0, 0);
        FBVideoPlayerActivity player = Robolectric.buildActivity(FBVideoPlayerActivity.class, nextStarted()).setup().get();
        player.findViewById(R.id.favourite_iv).performClick();
        // After the player's favourite click, a is found in Realm and marked favourite.
        assertTrue(Realm.getDefaultInstance().where(VineVideoModel.class).equalTo("videoId", "a").findFirst().isFavourite());
    }

    @Test
    public void favouriteOfTheOnlyOfflineVideoKeepsItListed() throws Exception {
        listLoaded();
        // The file is written and a's Realm row is flagged downloaded directly, making a the only
        // offline video.
        Files.write(new File(app.getExternalFilesDir(null), "a").toPath(), "VIDEO".getBytes());
        Realm.getDefaultInstance().executeTransaction(realm ->
                realm.where(VineVideoModel.class).equalTo("videoId", "a").findFirst().setDownloaded(true));
        View offline = openVideos(3);
        // Toggling favourite on the offline page must not drop a from it.
        click(offline, 0, R.id.favourite_video_iv);
        assertEquals("a", titles(offline));
    }

    @Test
    public void favouritesAndOfflineKeepTheirVideosAfterLeavingAndComingBack() throws Exception {
        View page = listLoaded();
        click(page, 1, R.id.favourite_video_iv);
        View favourites = openVideos(2);
        for (int i = 0; i < 20; i++) {
            // Twenty full pause-to-resume cycles of the home screen. After them, the favourites
            // page obtained earlier must still act on clicks.
            home.pause().stop().restart().start().resume();
        }
        click(favourites, 0, R.id.favourite_video_iv);
        // Unmarking a must still empty the favourites list after the cycles.
        assertEquals("", titles(favourites));
    }
}
