/*
 * Builds the main screen: a toolbar, a bottom navigation bar and one fragment container whose
 * content changes when a tab is picked. onCreate does the startup work in order: it clears
 * captured images, changes the messaging topics and applies remote config defaults. It then shows
 * the live section, reads a server base URL once, and listens to the app_meta node, whose videos
 * flag decides which of two bottom-nav menus is built. A first run with no login-later flag asks
 * for login and schedules a daily 20:00 reminder, while later runs may offer a promotional app.
 * Remote config values set the rate-dialog thresholds and how often the update prompt shows, so
 * configureRemoteConfig must run before those steps.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.kobakei.ratethisapp.RateThisApp;
import com.renvezo.android_video_apps_common.BaseActivity;
import com.renvezo.android_video_apps_common.models.FirebasePromotionalMetaModel;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.DialogUtils;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.app.models.AppMetaModel;
import zalnolio.com.droid_app.fragments.DomesticLeaguesFragment;
import zalnolio.com.droid_app.fragments.LivePagerFragment;
import zalnolio.com.droid_app.fragments.MoreFragment;
import zalnolio.com.droid_app.fragments.SchedulePagerContainer;
import zalnolio.com.droid_app.fragments.VideosPagerContainer;
import zalnolio.com.droid_app.services.GetLatestVideosService;
import zalnolio.com.droid_app.services.ReminderService;
import zalnolio.com.droid_app.utils.AnalyticsUtils;
import zalnolio.com.droid_app.utils.Consts;
import zalnolio.com.droid_app.utils.ZalnoLioUtils;

import java.util.Calendar;

/**
 * mRemoteConfig and remoteConfigSettings are not declared here, so they come from BaseActivity and
 * may already be set when onCreate runs.
 */
public class MainActivity2 extends BaseActivity{

    private Toolbar toolbar;
    /**
     * Assigned in onCreateOptionsMenu and replaced each time the menu is rebuilt, which every
     * show* method triggers through invalidateOptionsMenu.
     */
    private ShareActionProvider shareActionProvider;
    private DatabaseReference baseUrlRef;
    /**
     * Kept as a field so onStop can detach appMetaListener from the same reference.
     */
    private DatabaseReference appMetaRef;

    /**
     * Launches this screen with a plain intent that carries no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,MainActivity2.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Captured images are deleted on create and again in onDestroy, so none survive between
        // sessions of this screen.
        ZalnoLioUtils.deleteAllCapturedImages(this);
        //Subscribe to the topic
        FirebaseMessaging.getInstance().subscribeToTopic("ZalnoLio");
        // The device joins the ZalnoLio topic and leaves the PSL topic on every launch, so it gets
        // messages for only the first of the two.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("PSL");
        getSupportActionBar().setTitle(R.string.cric_central);

        // configureRatThisAppDialog and the AppUpdater setup at the end of onCreate both read
        // mRemoteConfig, so it must be set up here first.
        if(mRemoteConfig == null) configureRemoteConfig();
        // A null bundle means a fresh start; after recreation the FragmentManager restores the
        // container's fragment, so the live fragment is added only once.
        if (savedInstanceState == null) {
            showLiveFragment();
        }

        // Read once, with no live listener: a later change on the server takes effect only on the
        // next launch.
        baseUrlRef = FirebaseDatabase.getInstance().getReference().child("base_url_3");
        baseUrlRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String baseUrl = (String) snapshot.getValue();
                // A missing or empty value keeps the current Consts.BASE_URL.
                if(baseUrl == null || baseUrl.equals("")) return;
                // The static URL is overwritten and a video refresh is started only when the
                // server value differs, so an unchanged URL costs no extra request.
                if(!Consts.BASE_URL.equals(baseUrl)) {
                    Consts.BASE_URL = baseUrl;
                    // If the package lookup fails, versionCode stays 0 and is still passed to the
                    // service.
                    int versionCode = 0;
                    try{
                        versionCode = MainActivity2.this.getPackageManager()
                                .getPackageInfo(MainActivity2.this.getPackageName(), 0).versionCode;
                    }catch(PackageManager.NameNotFoundException nnfe){
                        nnfe.printStackTrace();
                    }
                    GetLatestVideosService.startActionGetLatestVideos(MainActivity2.this,"","",versionCode,1);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Builds the menu without videos first, so the bar works before app_meta answers;
        // appMetaListener may rebuild it moments later.
        setupBottomNavWithoutVideos();
        appMetaRef = FirebaseDatabase.getInstance().getReference().child("app_meta");
        // This listener fires with the current value and again on each change until onStop removes
        // it.
        appMetaRef.addValueEventListener(appMetaListener);
        // is_first_run reads as true when it has never been saved, so a fresh install enters the
        // first-run branch unless login_later_key is set.
        boolean isFirstRun = PrefUtils.getBoolean(this,"is_first_run",true);
        boolean isLoginLater = PrefUtils.getBoolean(this,"login_later_key");
        // On first run, require login and schedule the daily reminder
        if(isFirstRun && !isLoginLater){
            PrefUtils.saveBoolean(this,"is_first_run",false);
            // finish() does not end this method, so the reminder below is still scheduled, and the
            // rest of onCreate still runs, after the login screen opens.
            if(FirebaseAuth.getInstance().getCurrentUser() == null){
                Toast.makeText(this,"Login Required!",Toast.LENGTH_SHORT).show();
                PSLLoginActivity.start(this);
                this.finish();
            }
            // Example: launched at 09:15:42, the calendar becomes 20:00:42 today; seconds and
            // milliseconds keep their current values.
            Calendar calender = Calendar.getInstance();
            calender.set(Calendar.HOUR_OF_DAY,20);
            calender.set(Calendar.MINUTE,00);
            ReminderService.createDailyReminder(this,calender);

            // The hour and minute are read back from the calendar and stored, so later reads get
            // exactly what the reminder was created with (20 and 0).
            PrefUtils.saveInteger(this,"daily_notification_hour_of_day",calender.get(Calendar.HOUR_OF_DAY));
            PrefUtils.saveInteger(this,"daily_notification_minute",calender.get(Calendar.MINUTE));
        }

        // Uses the value read before it was cleared above, so the promotional check runs only from
        // the second launch onward.
        if(!isFirstRun){
            DatabaseReference promotionalAppMetaRef = FirebaseDatabase.getInstance().getReference().child("promotional_app_meta");
            promotionalAppMetaRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    final FirebasePromotionalMetaModel promoModel = snapshot.getValue(FirebasePromotionalMetaModel.class);
                    // Nothing is shown when there is no model, when the package name is empty, or
                    // when the promotion points at this app itself.
                    if(promoModel == null || promoModel.getPackageName().equals("") || promoModel.getPackageName().equals(MainActivity2.this.getPackageName())) return;
                    // The download button opens the promoted package's store page; the cancel
                    // button is passed a null listener.
                    DialogUtils.showOkCancelDialog(MainActivity2.this, promoModel.getDialogTitle(), promoModel.getDialogMessage(), getString(R.string.download),getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtils.openAppInGooglePlay(MainActivity2.this,promoModel.getPackageName());
                        }
                    },null);
                }

                @Override
                public void onCancelled(DatabaseError firebaseError) {
                    Log.i("","");
                }
            });
            // keepSynced keeps the local Firebase cache of this node updated, so later single
            // reads can be served from it.
            promotionalAppMetaRef.keepSynced(true);
        }
        configureRatThisAppDialog();
        // The update prompt's frequency comes from remote config, narrowed from long to int.
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setIcon(R.mipmap.ic_launcher)
                .showEvery((int)mRemoteConfig.getLong("app_update_dialog_frequency")).start();
    }

    /**
     * Held in a field so that onStop can remove this exact instance. A videos flag of 1 builds the
     * five-tab bar; any other value, or a cancelled read, builds the bar without videos.
     */
    ValueEventListener appMetaListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // When the node is missing, the current bar stays as it is.
            if(snapshot.getValue() == null) return;
            AppMetaModel appMetaModel = snapshot.getValue(AppMetaModel.class);
            if(appMetaModel == null) return;
            if(appMetaModel.getIsVideosSectionEnabled() == 1){
                setupBottomNavWithVideos();
            }else{
                setupBottomNavWithoutVideos();
            }
        }

        @Override
        public void onCancelled(DatabaseError firebaseError) {
            setupBottomNavWithoutVideos();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        if(appMetaRef != null){
            appMetaRef.removeEventListener(appMetaListener);
        }
    }

    /**
     * Tab positions here go to selectTabWithVideos: 0 live, 1 videos, 2 schedule, 3 domestic, 4
     * more. Each call builds a new adapter from the menu resource and replaces the tab listener.
     */
    private void setupBottomNavWithVideos(){
        AHBottomNavigation bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.main_menu);
        // Change colors
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#218a83"));
        bottomNavigation.setAccentColor(Color.parseColor("#fdb602"));
        bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Tapping the tab that is already selected does nothing, so the current fragment
                // is not replaced with a fresh one.
                if(!wasSelected){
                    selectTabWithVideos(position);
                }
                return true;
            }
        });
        navigationAdapter.setupWithBottomNavigation(bottomNavigation,new int[]{R.color.primary,R.color.primary,R.color.primary,R.color.primary});
    }

    /**
     * Same styling as the videos variant but with the smaller menu, so positions map through
     * selectTabWithoutVideos: 0 live, 1 schedule, 2 domestic, 3 more.
     */
    private void setupBottomNavWithoutVideos(){
        AHBottomNavigation bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.main_menu_without_videos);
        // Change colors
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#218a83"));
        bottomNavigation.setAccentColor(Color.parseColor("#fdb602"));
        bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if(!wasSelected){
                    selectTabWithoutVideos(position);
                }
                return true;
            }
        });
        navigationAdapter.setupWithBottomNavigation(bottomNavigation,new int[]{R.color.primary,R.color.primary,R.color.primary,R.color.primary});
    }

    /**
     * Builds the settings object only once and reuses an existing instance. The XML defaults are
     * applied on every call, so getLong returns those defaults for any key that has not been
     * fetched.
     */
    protected void configureRemoteConfig(){
        if(remoteConfigSettings == null) {
            remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
        }
        if(mRemoteConfig == null)
            mRemoteConfig = FirebaseRemoteConfig.getInstance();
        mRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        mRemoteConfig.setConfigSettings(remoteConfigSettings);
    }

    /**
     * Any value below 1 falls back to a fixed threshold. Example: install_days 0 and launch_times
     * 3 become 7 days and 3 launches.
     */
    protected void configureRatThisAppDialog(){
        int ratingDialogInstallDays = (int)mRemoteConfig.getLong("rate_dialog_criteria_install_days");
        int ratingDialogLaunchTimes = (int)mRemoteConfig.getLong("rate_dialog_criteria_launch_times");
        if(ratingDialogInstallDays < 1) ratingDialogInstallDays = 7;
        if(ratingDialogLaunchTimes < 1) ratingDialogLaunchTimes = 10;
        // Set custom configuration
        RateThisApp.Config config = new RateThisApp.Config(ratingDialogInstallDays, ratingDialogLaunchTimes);
        RateThisApp.init(config);
    }

    /**
     * Each case reports an analytics event and then swaps the fragment; positions above 4 are
     * treated as the more tab.
     */
    private void selectTabWithVideos(int position){
        switch(position){
            case 0:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","Live Tab Selected","Live Tab Selected");
                showLiveFragment();
                break;
            case 1:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","Videos Tab Selected","Videos Tab Selected");
                showVideosFragment();
                break;
            case 2:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","Schedule Tab Selected","Schedule Tab Selected");
                showScheduleFragment();
                break;
            case 3:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","Domestic Tab Selected","Domestic Tab Selected");
                showDomesticFragment();
                break;
            case 4:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","More Tab Selected","More Tab Selected");
                showMoreFragment();
                break;
            default:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","More Tab Selected","More Tab Selected");
                showMoreFragment();
                break;
        }
    }

    /**
     * Position 2 shows the domestic fragment without reporting an analytics event, unlike the
     * other positions.
     */
    private void selectTabWithoutVideos(int position){
        switch(position){
            case 0:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","Live Tab Selected","Live Tab Selected");
                showLiveFragment();
                break;
            case 1:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","Schedule Tab Selected","Schedule Tab Selected");
                showScheduleFragment();
                break;
            case 2:
                showDomesticFragment();
                break;
            case 3:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","More Tab Selected","More Tab Selected");
                showMoreFragment();
                break;
            default:
                AnalyticsUtils.reportEvent(this,"Main Bottom Navigation","More Tab Selected","More Tab Selected");
                showMoreFragment();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity,menu);
        MenuItem shareItem = menu.findItem(R.id.menu_item_share);

        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);

        // Create the share Intent
        Intent sendIntent = new Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.invitation_message_with_link));

        shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                // Logs an Answers share event tagged MainActivity each time a share target is
                // chosen.
                Answers.getInstance().logShare(new ShareEvent().putMethod("MainActivity"));
                return false;
            }
        });

        if(shareActionProvider != null){
            shareActionProvider.setShareIntent(sendIntent);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.ic_settings){
            AppSettingsActivity.start(this);
        }
        return false;
    }

    /**
     * Like the other show* methods, it sets the toolbar subtitle, rebuilds the options menu and
     * replaces the container with a new fragment instance, so no state from the previous tab is
     * kept.
     */
    private void showDomesticFragment(){
        toolbar.setSubtitle(R.string.domestic);
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, DomesticLeaguesFragment.newInstance()).commit();
    }

    private void showVideosFragment(){
        toolbar.setSubtitle(getString(R.string.videos));
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, VideosPagerContainer.newInstance()).commit();
    }

    private void showLiveFragment(){
        toolbar.setSubtitle(getString(R.string.live));
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, LivePagerFragment.newInstance()).commit();
    }

    private void showScheduleFragment(){
        toolbar.setSubtitle(getString(R.string.schedule));
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, SchedulePagerContainer.newInstance()).commit();
    }

    private void showMoreFragment(){
        toolbar.setSubtitle(getString(R.string.more));
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MoreFragment.newInstance()).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZalnoLioUtils.deleteAllCapturedImages(this);
    }
}
