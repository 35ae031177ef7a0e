/*
 * Walks from the home screen's Domestic and More tabs into the league, points table, team, player,
 * series and news screens, seeding the Firebase database through seed before each screen opens.
 * Each screen is opened from the Intent a tapped row started, and it is checked by the texts its
 * views show, which texts joins in view order. Some tests also seed after a screen is shown, to
 * check which lists follow database changes and which stop once their page's view is dropped. An
 * anonymous sign-in before each test gives a current user for writes such as follows.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fasterxml.jackson.core.JsonParser.Feature.ALLOW_SINGLE_QUOTES;
import static com.fasterxml.jackson.core.JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import zalnolio.com.droid_app.fragments.ComingSoonFragment;
import zalnolio.com.droid_app.fragments.VideosFragmentNew;

@RunWith(RobolectricTestRunner.class)
public class LeaguesTeamsSeriesNewsTest {

    /**
     * Each test signs in anonymously, so getCurrentUser is not null when the follow is written.
     */
    @Before
    public void signIn() {
        FirebaseAuth.getInstance().signInAnonymously();
    }

    @Test
    public void leaguesOpenALeagueWithItsTabsAndFollowWritesTheFollower() {
        MainActivity2 home = home(2);
        RecyclerView leagues = (RecyclerView) home.findViewById(R.id.domestic_leagues_rv);
        // Rows are the leagues CPL, BBL and PSL in that order, each with a Follow button, and
        // positions 0 to 2 used elsewhere follow this order.
        assertEquals("CPL Follow BBL Follow PSL Follow ", texts(leagues));

        // Following CPL writes a timestamp keyed by the current user's uid under
        // league_followers/cpl; a database integer reads back as Long.
        row(leagues, 0).findViewById(R.id.follow_bt).performClick();
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertTrue(DatabaseValues.value("league_followers/cpl/" + uid + "/timestamp") instanceof Long);

        // Row 2 is PSL, whose screen opens on a videos fragment; bottom tab 2 swaps in the coming
        // soon fragment.
        DomesticActivity league = open(DomesticActivity.class, click(home, leagues, 2));
        assertEquals("PSL", league.getSupportActionBar().getTitle());
        assertTrue(shown(league) instanceof VideosFragmentNew);
        ((AHBottomNavigation) league.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        idle();
        assertTrue(shown(league) instanceof ComingSoonFragment);
        assertEquals(league.getString(R.string.coming_soon) + " ", texts(shown(league).getView()));
    }

    @Test
    public void pointsTableShowsEachTeamsFiguresOrComingSoon() {
        // Seed order puts LQ at adapter position 0 and KK at position 1.
        seed("psl_teams/t1", "{shortName:'LQ',points:4,played:3,won:2,lost:1,noResult:0,rr:'+0.51'}");
        seed("psl_teams/t2", "{shortName:'KK',points:6,played:3,won:3,lost:0,noResult:0,rr:'+1.20'}");
        RecyclerView rows = (RecyclerView) pointsTab(2).findViewById(R.id.recyclerview);
        // A row reads short name, played, won, lost, no result, points and run rate, so LQ's
        // figures 3, 2, 1, 0, 4 and +0.51 give "LQ 3 2 1 0 4 +0.51 ".
        assertEquals("LQ 3 2 1 0 4 +0.51 ", texts(row(rows, 0)));
        assertEquals("KK 3 3 0 0 6 +1.20 ", texts(row(rows, 1)));
        // KK, on 6 points, is laid out above LQ, on 4, although KK has the later adapter position.
        assertTrue(row(rows, 1).getTop() < row(rows, 0).getTop());

        // League 1 is BBL, for which nothing was seeded, so its tab shows the coming soon text and
        // animation in place of the table.
        View empty = pointsTab(1);
        assertEquals(empty.getContext().getString(R.string.coming_soon) + " ", texts(empty.findViewById(R.id.error_tv)));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.points_table_layout).getVisibility());
    }

    @Test
    public void teamProfileShowsMatchesAndPlayersAndAPlayerOpensTheProfile() {
        // Teamid 7 links the team to its upcoming matches, past matches and squad, and personid 55
        // links the squad entry to the player's career details.
        seed("TeamList/0", "{TeamName:'Lahore Qalandars',Teamid:'7',TeamType:'psl'}");
        String match = "{series_name:'PSL 2017',StartDate:'2017-02-23T14:00:00+0000',Venue:{content:'Dubai'},"
                + "Team:[{Team:'Lahore Qalandars'},{Team:'%s'}]}";
        seed("Upcoming_Team_Matches/7/m1", String.format(match, "Karachi Kings"));
        seed("Past_Team_Matches/7/m2", String.format(match, "Quetta Gladiators"));
        seed("TeamProfile/7/Squad/0", "{personid:'55',FirstName:'Fakhar',LastName:'Zaman'}");
        seed("PlayersProfile/55/CareerDetails", "{Team:[{content:'Pakistan'}],MatchStats:[{mtype:'T20',"
                + "Batting:[{Runs:'900',Matches:'30'}]}]}");

        // Row 0 of the More list opens the teams list, and row 0 of that list opens the seeded
        // team.
        TeamsListActivity list = open(TeamsListActivity.class, click(home(3), R.id.more_rv, 0));
        TeamProfileActivity team = open(TeamProfileActivity.class, click(list, R.id.recyclerview, 0));
        assertEquals("Lahore Qalandars", team.getSupportActionBar().getTitle());
        assertEquals("Schedule Results Players ", texts(team.findViewById(R.id.team_info_tablayout)));
        // The upcoming match against Karachi Kings comes before the past one against Quetta
        // Gladiators in the pager's texts.
        assertTrue(texts(team.findViewById(R.id.viewpager)).matches(".*Karachi Kings.*Quetta Gladiators.*"));
        ((ViewPager) team.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        // The players page is found by the tag FragmentPagerAdapter gives its fragments, made of
        // the pager id and position 2.
        RecyclerView squad = (RecyclerView) team.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView().findViewById(R.id.recyclerview);
        assertEquals("Fakhar Zaman ", texts(squad));
        // The adapter is kept so it can be checked again after its page's view is gone.
        RecyclerView.Adapter players = squad.getAdapter();

        PlayerProfileActivity player = open(PlayerProfileActivity.class, click(team, squad, 0));
        // Name, team, a Teams label and the T20 row for Pakistan lead the player's texts, and the
        // Batting runs of 900 show on page 1.
        assertTrue(texts(player.getWindow().getDecorView()).startsWith("Fakhar Zaman Fakhar Zaman Lahore Qalandars Teams T20 Pakistan "));
        ((ViewPager) player.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        assertTrue(texts(player.findViewById(R.id.viewpager)).contains("900"));

        // Paging back drops the squad's view; its list no longer follows the squad.
        ((ViewPager) team.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        idle();
        // Adding Babar Azam as a second squad member leaves the kept adapter at one item.
        seed("TeamProfile/7/Squad/1", "{personid:'56',FirstName:'Babar',LastName:'Azam'}");
        assertEquals(1, players.getItemCount());
    }

    @Test
    public void seriesPagesPagedAwayStopFollowingTheDatabase() {
        // The series id 100 ties both matches to the seeded series.
        String match = "{series_id:'100',series_name:'Summer Cup',StartDate:'2017-06-02T14:00:00+0000',"
                + "Venue:{content:'Dubai'},Team:[{Team:'India'},{Team:'%s'}]}";
        seed("OngoingSeries/100", "{SeriesId:'100',SeriesName:'Summer Cup',StartDate:'2017-06-01T00:00:00+0000',"
                + "EndDate:'2017-06-20T00:00:00+0000',Participant:{mlevel:'International',mtype:'ODI',"
                + "PlayerTeam:[{name:'India'},{name:'Pakistan'},{name:'Ireland'}]}}");
        CricketSeriesActivity list = open(CricketSeriesActivity.class, click(home(3), R.id.more_rv, 1));
        // Captures the adapters of the ongoing series list and, below, those of the detail's
        // schedule, past matches and teams pages, while each page's fragment is still held.
        RecyclerView.Adapter ongoing = page(shown(list, R.id.fragment_container).getChildFragmentManager(), 0, R.id.series_rv);
        SeriesDetailActivity detail = open(SeriesDetailActivity.class, click(list, R.id.series_rv, 0));
        FragmentManager tabs = shown(detail, R.id.fragment_container).getChildFragmentManager();
        RecyclerView.Adapter upcoming = page(tabs, 0, R.id.recyclerview);
        RecyclerView.Adapter past = page(tabs, 1, R.id.events_recyclerview);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // The teams page at position 2 is only held once the pager sits next to it, so the pager
        // goes to page 3 before that adapter is taken.
        idle();
        RecyclerView.Adapter teams = page(tabs, 2, R.id.rv);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // With both pagers moved off the captured pages, those pages' views are dropped, and a
        // page shown again gets a new view and adapter.
        idle();

        // If the captured lists still followed the database, each seed below would add a row to
        // one of them: a match to the schedule, one to past matches, England as a fourth team, and
        // a second series.
        seed("UpcomingMatches/u1", String.format(match, "Pakistan"));
        seed("PastMatches/p1", String.format(match, "Ireland"));
        seed("OngoingSeries/100/Participant/PlayerTeam/3", "{name:'England'}");
        seed("OngoingSeries/s2", "{SeriesId:'101',SeriesName:'Two Nations',StartDate:'2017-07-01T00:00:00+0000'}");
        // The counts keep their values from before the seeds: one series, no matches and three
        // teams.
        assertEquals(1, ongoing.getItemCount());
        assertEquals(0, upcoming.getItemCount());
        assertEquals(0, past.getItemCount());
        assertEquals(3, teams.getItemCount());
        // The schedule page rebuilt at position 0 does read the match against Pakistan seeded
        // above.
        assertTrue(texts(detail.findViewById(R.id.viewpager)).matches(".*India.*Pakistan.*"));
    }

    @Test
    public void seriesOpensItsDetailWithTabsByItsTeams() {
        // The two series differ only in id, name and teams, so the tab set follows from the team
        // list.
        String series = "{SeriesId:'%s',SeriesName:'%s',StartDate:'2017-06-01T00:00:00+0000',"
                + "EndDate:'2017-06-20T00:00:00+0000',Participant:{mlevel:'International',mtype:'ODI',PlayerTeam:[%s]}}";
        seed("OngoingSeries/s1", String.format(series, "100", "Summer Cup", "{name:'India'},{name:'Pakistan'},{name:'Ireland'}"));
        seed("OngoingSeries/s2", String.format(series, "101", "Two Nations", "{name:'India'},{name:'Pakistan'}"));
        CricketSeriesActivity list = open(CricketSeriesActivity.class, click(home(3), R.id.more_rv, 1));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.series_rv);
        // A row shows the series name, then its level and match type joined by a comma.
        assertTrue(texts(row(rows, 0)).startsWith("Summer Cup International, ODI "));

        SeriesDetailActivity detail = open(SeriesDetailActivity.class, click(list, rows, 0));
        assertEquals("Summer Cup", detail.getSupportActionBar().getTitle());
        // With three teams the detail has four tabs.
        assertEquals("Schedule Past Matches Teams Points ", texts(detail.findViewById(R.id.sliding_tabs)));

        // Two teams give only the Schedule and Past Matches tabs.
        detail = open(SeriesDetailActivity.class, click(list, rows, 1));
        assertEquals("Schedule Past Matches ", texts(detail.findViewById(R.id.sliding_tabs)));
    }

    @Test
    public void seriesPagesShowAgainWhenTheirListIsRebuilt() {
        seed("OngoingSeries/s1", "{SeriesId:'100',SeriesName:'Summer Cup',StartDate:'2017-06-01T00:00:00+0000',"
                + "EndDate:'2017-06-20T00:00:00+0000',Participant:{mlevel:'International',mtype:'ODI'}}");
        CricketSeriesActivity list = open(CricketSeriesActivity.class, click(home(3), R.id.more_rv, 1));
        // The fragment hosting the series pages sits in fragment_container.
        Fragment pages = list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and attaching with commitNow tears down and rebuilds the fragment's view at
        // once, so the check below reads a freshly built list.
        list.getSupportFragmentManager().beginTransaction().detach(pages).commitNow();
        list.getSupportFragmentManager().beginTransaction().attach(pages).commitNow();
        idle();
        RecyclerView rows = (RecyclerView) pages.getView().findViewById(R.id.series_rv);
        assertTrue(texts(row(rows, 0)).startsWith("Summer Cup International, ODI "));
    }

    @Test
    public void newsListsTheNewestFirstAndFollowsTheFeed() {
        // The keys are not in date order: a2 is the newest, a3 the middle one and a1 the oldest,
        // and the list is expected newest first by publishedAt.
        seed("cricket_news_feed", "{a1:{title:'Old',publishedAt:'2017-03-01T10:00:00Z'},"
                + "a2:{title:'Newest',publishedAt:'2017-03-05T10:00:00Z'},a3:{title:'Middle',publishedAt:'2017-03-03T10:00:00Z'}}");
        NewsActivity news = open(NewsActivity.class, click(home(3), R.id.more_rv, 2));
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recyclerview);
        assertEquals("Newest Middle Old ", titles(list));

        // Adding a4, moving a1 to the latest date and deleting a3 reorders the live list to a1,
        // a4, a2.
        seed("cricket_news_feed/a4", "{title:'Latest',publishedAt:'2017-03-07T10:00:00Z'}");
        seed("cricket_news_feed/a1", "{title:'Old, updated',publishedAt:'2017-03-09T10:00:00Z'}");
        seed("cricket_news_feed/a3", null);
        assertEquals("Old, updated Latest Newest ", titles(list));
    }

    /**
     * Parses the relaxed JSON, with single quotes and unquoted names allowed, into a Map and
     * writes it at the path, while null removes the value there. A parse error fails the test, and
     * idling delivers the change to the screens listening.
     */
    private static void seed(String path, String json) {
        try {
            FirebaseDatabase.getInstance().getReference().child(path).setValue(json == null ? null : new ObjectMapper()
                    .configure(ALLOW_SINGLE_QUOTES, true).configure(ALLOW_UNQUOTED_FIELD_NAMES, true).readValue(json, Map.class));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        idle();
    }


    /** The home screen of a later run, on the given bottom tab (2 Domestic, 3 More). */
    private static MainActivity2 home(int tab) {
        // commit writes synchronously, so the flag is set before the activity is built on the next
        // line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_first_run", false).commit();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(tab);
        idle();
        return home;
    }

    private static Intent click(Activity activity, int listId, int position) {
        return click(activity, (RecyclerView) activity.findViewById(listId), position);
    }

    /** Taps a row and gives the Intent of the screen it started. */
    private static Intent click(Activity activity, RecyclerView list, int position) {
        // The row must be laid out on screen; otherwise row gets null from
        // findViewHolderForAdapterPosition and this line throws.
        row(list, position).performClick();
        // Pops the started Intent, which is null when the tap opened nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the Intent's target first makes a tap that opens the wrong screen fail here,
        // with both class names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling lets the new screen's database reads fill its views before the screen is
        // returned.
        idle();
        return activity;
    }

    /**
     * Opens the league at this Domestic row, where 1 is BBL and 2 is PSL, switches its bottom
     * navigation to tab 1, and returns the shown fragment's view.
     */
    private static View pointsTab(int league) {
        DomesticActivity activity = open(DomesticActivity.class, click(home(2), R.id.domestic_leagues_rv, league));
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        idle();
        return shown(activity).getView();
    }

    private static Fragment shown(FragmentActivity activity) {
        return shown(activity, R.id.container);
    }

    private static Fragment shown(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The adapter of the list on a pager's page, whose fragment the manager holds. */
    private static RecyclerView.Adapter page(FragmentManager manager, int position, int listId) {
        // A page whose fragment the manager no longer holds has no fragment with this tag, and the
        // call throws.
        return ((RecyclerView) manager.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position)
                .getView().findViewById(listId)).getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String titles(RecyclerView list) {
        idle();
        String titles = "";
        // Rows without a title view add nothing, so only news items count; three titles give
        // "Newest Middle Old ".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View title = row(list, i).findViewById(R.id.post_title_tv);
            titles += title == null ? "" : texts(title);
        }
        return titles;
    }

    /** The texts a view shows, in view order, each followed by a space. */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Visibility is checked on each TextView itself, so visible texts inside a hidden group
        // are still collected.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void idle() {
        // Runs all queued main-looper tasks so database callbacks and posted UI work finish before
        // the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
