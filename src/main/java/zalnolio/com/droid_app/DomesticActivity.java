/*
 * Shows one cricket league's screen, where a bottom navigation bar swaps fragments into a single
 * container. The league key travels from start() through the launch intent under "live_key" and is
 * read back in onCreate. That key chooses the toolbar, navigation bar and status bar colours, and
 * it builds the arguments for each tab's fragment. When remote config turns ads on, an
 * interstitial is created in onCreate and shown when the user leaves by back or up, if it has
 * loaded. The rewarded-video listener methods at the bottom only log, report an analytics event or
 * do nothing.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.fragments.ComingSoonFragment;
import zalnolio.com.droid_app.fragments.DomesticTeamsFragment;
import zalnolio.com.droid_app.fragments.MatchesFragment;
import zalnolio.com.droid_app.fragments.PointsTableFragment;
import zalnolio.com.droid_app.fragments.VideosFragmentNew;
import zalnolio.com.droid_app.utils.AnalyticsUtils;

public class DomesticActivity extends PSLVideosBaseActivity implements RewardedVideoAdListener{

    /**
     * Set once in onCreate from the intent extra. It must be non-null there, because toUpperCase
     * and equals are called on it directly.
     */
    private String leagueKey;

    /**
     * Entry point for other screens. The key is passed through unchanged, so its case must match
     * the lowercase literals ("ipl", "cpl", "bbl", "psl") tested in onCreate and showTab.
     */
    public static void start(Context context, String leagueKey) {
        Intent intent = new Intent(context, DomesticActivity.class);
        intent.putExtra("live_key", leagueKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domestic);
        leagueKey = getIntent().getStringExtra("live_key");
        // Fills the container with the first tab's content before the navigation bar exists,
        // because the tab listener only reacts to later selections.
        showVideos();

        AHBottomNavigation bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.navigation_menu);

        int[] colors;

        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The listener fires when a tab is tapped, but showTab runs only when the selection
        // actually changes. Re-tapping the current tab keeps the fragment already shown.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (!wasSelected) {
                    showTab(position);
                }
                return true;
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A key such as "psl" is shown as "PSL".
        toolbar.setTitle(leagueKey.toUpperCase());
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        Window window = getWindow();

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the setStatusBarColor calls below to
        // take effect. The try keeps a failure here from stopping the rest of onCreate.
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each of the four known keys sets the toolbar, the navigation bar's background, accent
        // and inactive colours, and the status bar on API 21 or later. setStatusBarColor exists
        // only from that level.
        if (leagueKey.equals("ipl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.ipl_primary));
            bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#2196F3"));
            bottomNavigation.setAccentColor(Color.parseColor("#FFC107"));
            bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
            // The array has four entries, one for each position that showTab handles.
            colors = new int[]{R.color.ipl_primary, R.color.ipl_primary, R.color.ipl_primary, R.color.ipl_primary};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null)
            {
                window.setStatusBarColor(getResources().getColor(R.color.ipl_primary_dark));
            }
        } else if (leagueKey.equals("cpl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.cpl_primary));
            bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#fdb602"));
            bottomNavigation.setAccentColor(Color.parseColor("#b6122d"));
            bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
            colors = new int[]{R.color.cpl_primary, R.color.cpl_primary, R.color.cpl_primary, R.color.cpl_primary};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null)
            {
                window.setStatusBarColor(getResources().getColor(R.color.cpl_primary_dark));
            }
        } else if (leagueKey.equals("bbl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.bbl_primary));
            bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#b6122d"));
            bottomNavigation.setAccentColor(Color.parseColor("#fdb602"));
            bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
            // Unlike the ipl and cpl branches, the bbl and psl branches also set the view
            // background of the navigation bar itself.
            bottomNavigation.setBackgroundColor(getResources().getColor(R.color.bbl_primary));
            colors = new int[]{R.color.bbl_primary, R.color.bbl_primary, R.color.bbl_primary, R.color.bbl_primary};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null)
            {
                window.setStatusBarColor(getResources().getColor(R.color.bbl_primary_dark));
            }
        } else if (leagueKey.equals("psl")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.psl_primary));
            bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#218a83"));
            bottomNavigation.setAccentColor(Color.parseColor("#fdb602"));
            bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
            bottomNavigation.setBackgroundColor(getResources().getColor(R.color.psl_primary));
            colors = new int[]{R.color.psl_primary, R.color.psl_primary, R.color.psl_primary, R.color.psl_primary};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null)
            {
                window.setStatusBarColor(getResources().getColor(R.color.psl_primary_dark));
            }
        } else {
            colors = new int[]{R.color.psl_primary, R.color.psl_primary, R.color.psl_primary, R.color.psl_primary};
        }

        // The adapter builds the tabs from navigation_menu and pairs them with the colour array
        // chosen above.
        navigationAdapter.setupWithBottomNavigation(bottomNavigation, colors);

        // The flag is read from the values remote config currently holds. When it is false,
        // mInterstitialAd is not assigned here, so showInterstitialAd does nothing.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            // mInterstitialAd is an inherited field. This only creates the ad and sets its unit
            // id.
            mInterstitialAd = new InterstitialAd(DomesticActivity.this);
            mInterstitialAd.setAdUnitId(getString(R.string.domestic_interstitial_ad));
        }
    }

    /**
     * Each case replaces whatever fragment is in the container. A position outside 0 to 3 leaves
     * the current fragment in place.
     */
    private void showTab(int position) {
        switch (position) {
            case 0:
                showVideos();
                break;
            case 1:
                // The table fragment gets the key with "_teams" appended, so "cpl" becomes
                // "cpl_teams".
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, PointsTableFragment.newInstance(leagueKey + "_teams"))
                        .commit();
                break;
            case 2:
                // Only the ipl league has a teams tab. Every other key shows the coming-soon
                // fragment.
                if (leagueKey.equals("ipl")) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, DomesticTeamsFragment.newInstance(leagueKey + "_teams"))
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, ComingSoonFragment.newInstance())
                            .commit();
                }
                break;
            case 3:
                // For ipl, the matches tab opens MatchesFragment with a null first argument, the
                // fixed identifier "12624" and true.
                if (leagueKey.equals("ipl")) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, MatchesFragment.newInstance(null, "12624", true))
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, ComingSoonFragment.newInstance())
                            .commit();
                }
                break;
        }
    }

    /**
     * Used both for the initial content and for tab 0.
     */
    private void showVideos() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, VideosFragmentNew.newInstance(leagueKey))
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first. The interstitial, if one has loaded, is then shown
        // while this activity finishes.
        super.onBackPressed();
        showInterstitialAd();
        finish();
    }

    /**
     * Both checks are needed. The ad is null when remote config disabled ads, and calling show
     * before loading completes would not display it.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("", "");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("", "");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i("", "");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing is the one rewarded-video event here that sends an analytics event, under the
        // category "AD".
        AnalyticsUtils.reportEvent(this, "AD", "Rewarded Video Ad Closed!");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewardItem.getAmount();
        rewardItem.getType();
        Log.i("", "");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("", "");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (!isActive()) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up in the action bar acts like back: it shows any loaded interstitial and finishes. The
        // event is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            showInterstitialAd();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
