/*
 * Shows one team's profile as a tabbed pager of schedule, results and players pages, tinted by a
 * league key. start puts the parcelable team and the key into the intent. onCreate reads them,
 * colors the toolbar, tabs and status bar for the key, installs the pager adapter and, when remote
 * config enables ads, prepares an interstitial. Leaving by Back or Up shows that interstitial if
 * it has loaded. The inner adapter builds each page fragment from the outer team field.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.fragments.ComingSoonFragment;
import zalnolio.com.droid_app.fragments.PastMatchesFirebaseFragment;
import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.fragments.TeamPlayersFragment;
import zalnolio.com.droid_app.fragments.TeamProfileFragment;
import zalnolio.com.droid_app.fragments.UpcomingMatchesFirebaseFragment;
import zalnolio.com.droid_app.models.TeamModel;
import zalnolio.com.droid_app.utils.AnalyticsUtils;

public class TeamProfileActivity extends PSLVideosBaseActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private TeamModel team;
    private String liveKey;

    /**
     * liveKey must not be null, since onCreate calls equals on it; team must also be non-null, as
     * its name sets the toolbar title.
     */
    public static void start(Context context, TeamModel team, String liveKey) {
        Intent intent = new Intent(context, TeamProfileActivity.class);
        intent.putExtra("team", team);
        intent.putExtra("live_key", liveKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.team_info_tablayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);


        team = getIntent().getParcelableExtra("team");
        liveKey = getIntent().getStringExtra("live_key");
        final Window window = getWindow();
        // A failure to add the flag is printed and ignored, so the screen still opens.
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each of the four keys chooses a primary color for the toolbar and tabs and a dark
        // variant for the status bar; any other key keeps the colors from the layout.
        if (liveKey.equals("ipl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.ipl_primary));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.ipl_primary));
            // setStatusBarColor exists only from Lollipop on, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
                window.setStatusBarColor(getResources().getColor(R.color.ipl_primary_dark));
            }
        } else if (liveKey.equals("cpl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.cpl_primary));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.cpl_primary));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
                window.setStatusBarColor(getResources().getColor(R.color.cpl_primary_dark));
            }
        } else if (liveKey.equals("bbl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.bbl_primary));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.bbl_primary));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
                window.setStatusBarColor(getResources().getColor(R.color.bbl_primary_dark));
            }
        } else if (liveKey.equals("psl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.psl_primary));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.psl_primary));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
                window.setStatusBarColor(getResources().getColor(R.color.psl_primary_dark));
            }
        }

        viewPager.setAdapter(new TeamProfilePagerAdapter(getSupportFragmentManager()));
        toolbar.setTitle(team.getTeamName());
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // With ads disabled the interstitial is not created here, and the null check in
        // showInterstitialAd then skips it.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.domestic_team_detail_screen_interstitial_ad));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
        finish();
    }

    private void showInterstitialAd() {
        // Shows the ad only if it exists and has finished loading; otherwise leaving the screen
        // shows nothing.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AnalyticsUtils.reportEvent(this, "AD", "Rewarded Video Ad Closed!");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewardItem.getAmount();
        rewardItem.getType();
        Log.i("", "");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A new ad is requested after a load failure only while isActive() reports true.
        if (isActive()) {
            requestNewAd();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up shows the interstitial and finishes the activity; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            showInterstitialAd();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * FragmentPagerAdapter calls getItem only when no fragment is stored for a position, so each
     * page is normally built once while the manager keeps it.
     */
    class TeamProfilePagerAdapter extends FragmentPagerAdapter {

        TeamProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PslBaseFragment fragment = null;

            switch (position) {
                case 0:
                    // The team id goes in the first slot and null in the second, the reverse of
                    // the series screen; the past-matches page gets the id as a String.
                    fragment = UpcomingMatchesFirebaseFragment.newInstance(team.getTeamid(), null);
                    break;
                case 1:
                    fragment = PastMatchesFirebaseFragment.newInstance(String.valueOf(team.getTeamid()), null);
                    break;
                case 2:
                    fragment = TeamPlayersFragment.newInstance(team);
                    break;
                case 3:
                    fragment = TeamProfileFragment.newInstance(team.getTeamid());
                    break;
                default:
                    fragment = ComingSoonFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // There are three pages, so only positions 0 to 2 are requested: schedule, results and
            // players.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.title_schedule);
                    break;
                case 1:
                    title = getString(R.string.results);
                    break;
                case 2:
                    title = getString(R.string.players);
                    break;
                case 3:
                    title = getString(R.string.team_profile);
                    break;
                default:
                    title = getString(R.string.squad);
            }
            return title;
        }
    }
}
