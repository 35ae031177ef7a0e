/*
 * Main screen of the app: a navigation drawer whose item identifiers choose which fragment fills
 * R.id.container, with the live pager shown when the activity is first created. onCreate also
 * reads the "base_url_3" and "promotional_app_meta" database nodes once each, sets the daily
 * reminder on a first run, starts the update checker and passes notification extras to
 * handleLaunchData, which opens an invite flow, YouTube, the Play Store or an in-app web page.
 * onResume refreshes Remote Config and records whether the app was opened near the saved reminder
 * time. mRemoteConfig comes from the base activity and must be configured in onCreate before
 * onResume or AppUpdater read it.
 */
package zalnolio.com.droid_app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.renvezo.android_video_apps_common.models.FirebasePromotionalMetaModel;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.DialogUtils;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.droid_app.fragments.ComingSoonFragment;
import zalnolio.com.droid_app.fragments.DomesticLeaguesFragment;
import zalnolio.com.droid_app.fragments.FavouriteVideosFragment;
import zalnolio.com.droid_app.fragments.LivePagerContainer;
import zalnolio.com.droid_app.fragments.LiveScoreFragment;
import zalnolio.com.droid_app.fragments.LiveVideosFragment;
import zalnolio.com.droid_app.fragments.MatchesFragment;
import zalnolio.com.droid_app.fragments.OfflineVideosFragment;
import zalnolio.com.droid_app.fragments.VideosPagerContainer;
import zalnolio.com.droid_app.services.GetLatestVideosService;
import zalnolio.com.droid_app.services.ReminderService;
import zalnolio.com.droid_app.utils.Consts;

import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends PSLVideosBaseActivity {

    /**
     * Assigned in onCreate and retitled by drawer clicks and showTab, so showTab must not run
     * before the toolbar is looked up.
     */
    private Toolbar toolbar;
    /**
     * Replaced each time the options menu is built, including after every invalidateOptionsMenu
     * call from the drawer.
     */
    private ShareActionProvider shareProvider;
    private DatabaseReference baseUrlReference;
    /**
     * Holds the list position of the last clicked drawer item; the divider counts as a position,
     * so it differs from the item identifier.
     */
    private int selectedDrawerPosition;

    /**
     * Starts the activity with no extras, so getExtras() is null and the launch-data handling in
     * onCreate is skipped.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume; the cache expiration inside fetchRemoteConfig limits how often the
        // service is actually contacted.
        fetchRemoteConfig();

        // remember whether the app was opened close to the daily notification time
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,
                PrefUtils.getInteger(MainActivity.this, "daily_notification_hour_of_day", 20));
        calendar.set(Calendar.MINUTE,
                PrefUtils.getInteger(MainActivity.this, "daily_notification_minute", 0));

        int hours = AppUtils.hoursBetween(Calendar.getInstance().getTime(), calendar.getTime());

        // The flag is true whenever hoursBetween returns less than 3, which includes any negative
        // result it may return; otherwise the stored value is overwritten with false on each
        // resume.
        if (hours < 3) {
            PrefUtils.saveBoolean(MainActivity.this, "is_app_opened_in_last_six_hours", true);
        } else {
            PrefUtils.saveBoolean(MainActivity.this, "is_app_opened_in_last_six_hours", false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item must exist in this menu resource, since its action provider is used
        // directly below.
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);

        // Get the menu item.
        MenuItem menuItem = menu.findItem(R.id.menu_item_share);
        // Get the provider and hold onto it to set/change the share intent.
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menuItem);
        // Create a share intent.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is the fixed invitation message; the provider offers every app that
        // accepts text/plain sends.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message_with_link));
        // Log the selected share target.
        shareProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                Answers.getInstance().logShare(new ShareEvent()
                        .putMethod("MainActivity"));
                return false;
            }
        });
        if (shareProvider != null) {
            shareProvider.setShareIntent(shareIntent);
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemID = item.getItemId();
        // Only the settings item has an action here; the method returns false for every item, so
        // no selection is marked as consumed.
        if (itemID == R.id.ic_settings) {
            AppSettingsActivity.start(this);
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Subscribes on each creation, so the device keeps receiving Firebase Cloud Messaging sent
        // to the "PSL" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("PSL");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This must happen before AppUpdater below and before onResume, as both dereference
        // mRemoteConfig without a null check.
        if (mRemoteConfig == null) {
            configureRemoteConfig();
        }

        // The click handler switches on these identifiers, not on list position, so reordering
        // items or adding dividers keeps each item mapped to the same screen.
        PrimaryDrawerItem liveScore = new PrimaryDrawerItem().withName(R.string.live_score).withIcon(R.drawable.ic_info_outline_white_24dp).withIdentifier(7);
        PrimaryDrawerItem upcomingMatches = new PrimaryDrawerItem().withName(R.string.upcoming_matches).withIcon(R.drawable.ic_event_black_24dp).withIdentifier(9);
        PrimaryDrawerItem pastMatches = new PrimaryDrawerItem().withName(R.string.past_matches).withIcon(R.drawable.ic_access_time_black_24dp).withIdentifier(10);
        PrimaryDrawerItem domesticLeagues = new PrimaryDrawerItem().withName(R.string.domestic).withIcon(R.drawable.ic_flag_black_24dp).withIdentifier(8);
        PrimaryDrawerItem liveStreaming = new PrimaryDrawerItem().withName(R.string.live_streaming).withIcon(R.drawable.ic_live_tv_black_48dp).withIdentifier(14);
        PrimaryDrawerItem highlightsAndVideos = new PrimaryDrawerItem().withName(R.string.highlights_and_videos).withIcon(R.drawable.ic_ondemand_video_black_24dp).withIdentifier(11);
        PrimaryDrawerItem favoriteVideos = new PrimaryDrawerItem().withName(R.string.favorite_videos).withIcon(R.drawable.ic_favorite_video_black_24dp).withIdentifier(12);
        PrimaryDrawerItem offlineVideos = new PrimaryDrawerItem().withName(R.string.offline_videos).withIcon(R.drawable.ic_offline_pin_acccent_24dp).withIdentifier(13);

        DrawerBuilder drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .addDrawerItems(
                        liveScore,
                        upcomingMatches,
                        pastMatches,
                        domesticLeagues,
                        new DividerDrawerItem(),
                        liveStreaming,
                        highlightsAndVideos,
                        favoriteVideos,
                        offlineVideos
                )
                .withOnDrawerNavigationListener(new Drawer.OnDrawerNavigationListener() {
                    // Returning false leaves navigation-icon clicks to the drawer library's
                    // default handling.
                    @Override
                    public boolean onNavigationClickListener(View clickedView) {
                        return false;
                    }
                })
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        selectedDrawerPosition = position;

                        // The identifier is a long and is cast back to the int values given above;
                        // identifiers 7 and 8 delegate to showTab, which neither invalidates the
                        // menu nor logs.
                        switch ((int) drawerItem.getIdentifier()) {
                            case 11:
                                toolbar.setTitle(getString(R.string.videos));
                                // Rebuilding the menu calls onCreateOptionsMenu again, so the
                                // share provider and its intent are recreated for the new screen.
                                invalidateOptionsMenu();
                                getSupportFragmentManager().beginTransaction().replace(
                                        R.id.container,
                                        VideosPagerContainer.newInstance()).
                                        commit();
                                break;
                            case 12:
                                toolbar.setTitle(getString(R.string.favorite_videos));
                                invalidateOptionsMenu();
                                getSupportFragmentManager().beginTransaction().replace(
                                        R.id.container,
                                        FavouriteVideosFragment.newInstance()).
                                        commit();
                                break;
                            case 13:
                                toolbar.setTitle(getString(R.string.offline_videos));
                                invalidateOptionsMenu();
                                getSupportFragmentManager().beginTransaction().replace(
                                        R.id.container,
                                        OfflineVideosFragment.newInstance()).
                                        commit();
                                break;
                            case 14:
                                toolbar.setTitle(getString(R.string.live_streaming));
                                invalidateOptionsMenu();
                                getSupportFragmentManager().beginTransaction().replace(
                                        R.id.container,
                                        LiveVideosFragment.newInstance()).
                                        commit();
                                break;
                            case 9:
                                toolbar.setTitle(getString(R.string.upcoming_matches));
                                invalidateOptionsMenu();
                                getSupportFragmentManager().beginTransaction().replace(
                                        R.id.container,
                                        MatchesFragment.newInstance(null, null)).
                                        commit();
                                break;
                            case 10:
                                // The past-matches item is titled with recent_matches and shows
                                // ComingSoonFragment rather than a match list.
                                toolbar.setTitle(getString(R.string.recent_matches));
                                invalidateOptionsMenu();
                                getSupportFragmentManager().beginTransaction().replace(
                                        R.id.container,
                                        ComingSoonFragment.newInstance()).
                                        commit();
                                break;
                            case 8:
                                showTab(8);
                                break;
                            case 7:
                                showTab(7);
                                break;
                        }

                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState);

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        if (firebaseUser != null && firebaseUser.getEmail() != null && !firebaseUser.getEmail().equals("")) {
        }

        // Building attaches the drawer to this activity and toolbar; the listeners must be
        // registered on the builder before this call.
        drawer.build();

        // Keeps the local cache of the "teams" node updated so later reads of it can be served
        // locally.
        FirebaseDatabase.getInstance().getReference().child("teams").keepSynced(true);
        baseUrlReference = FirebaseDatabase.getInstance().getReference().child("base_url_3");
        // Reads the node once; later changes on the server are not picked up until the next
        // onCreate.
        baseUrlReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value is cast straight to String, so a non-string value at this node throws
                // ClassCastException inside the callback.
                String base_url = (String) dataSnapshot.getValue();
                // Consts.BASE_URL is static, so the new value applies to the whole process; when
                // the server value is empty or equal to the current one, nothing changes and no
                // video refresh is started.
                if (base_url != null && !base_url.equals("") && !Consts.BASE_URL.equals
                        (base_url)) {
                    Consts.BASE_URL = base_url;

                    // If the package lookup fails, versionCode stays 0 and the service is still
                    // started with 0.
                    int versionCode = 0;
                    try {
                        versionCode = MainActivity.this.getPackageManager()
                            .getPackageInfo(MainActivity.this.getPackageName(), 0).versionCode;

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    GetLatestVideosService.startActionGetLatestVideos(MainActivity.this, "", "", versionCode, 1);
               }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        /*
            check for first run. if this is first run, require login and set reminder.
            if this is not first run, show promotional dialog.
         */
        boolean isFirstRun = PrefUtils.getBoolean(this, "is_first_run", true);
        boolean isLoginLater = PrefUtils.getBoolean(this, "login_later_key");

        // The flag is cleared before anything else, so even when the user is sent to login and the
        // activity finishes, the block will not run on a later launch.
        if (isFirstRun && !isLoginLater) {
            // set is_first_run to false so that this block won't run again
            PrefUtils.saveBoolean(this, "is_first_run", false);

            // finish() only schedules the close; the reminder below is still created and the rest
            // of onCreate still runs.
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                Toast.makeText(this, "Login Required!", Toast.LENGTH_SHORT).show();
                PSLLoginActivity.start(this);
                finish();
            }

            // default daily reminder time is set to 8:00 pm
            Calendar calendar = Calendar.getInstance();
            // These 20:00 values match the defaults onResume uses when nothing has been stored.
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);

            ReminderService.createDailyReminder(this, calendar);

            // store the hour_of_day and minute in the shared preferences
            PrefUtils.saveInteger(this, "daily_notification_hour_of_day", calendar.get(Calendar.HOUR_OF_DAY));
            PrefUtils.saveInteger(this, "daily_notification_minute", calendar.get(Calendar.MINUTE));
        }

        // Uses the value read before it was cleared, so the launch that ran the first-run block
        // never shows a promotion; while both first run and login-later are true, neither block
        // runs and is_first_run stays true.
        if (!isFirstRun) {
            // show promotional dialog
            final DatabaseReference promotionDbRef = FirebaseDatabase.getInstance().getReference()
                    .child("promotional_app_meta");

            promotionDbRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    final FirebasePromotionalMetaModel promotionalMetaModel = dataSnapshot.getValue
                            (FirebasePromotionalMetaModel.class);

                    // A dialog appears only when the model parses and names a non-empty package;
                    // Download opens that package on Google Play and Cancel has no listener.
                    if (promotionalMetaModel != null && !promotionalMetaModel.getPackageName().equals("")) {
                        DialogUtils.showOkCancelDialog(MainActivity.this, promotionalMetaModel.getDialogTitle(),
                                promotionalMetaModel.getDialogMessage(), getString(R.string.download),
                                "Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppUtils.openAppInGooglePlay(MainActivity.this,
                                                promotionalMetaModel.getPackageName());
                                    }
                                }, null
                        );
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.i("", "");
                }
            });

            // Called after the listener is added and keeps this node cached locally for later
            // reads.
            promotionDbRef.keepSynced(true);
        }

        configureRatThisAppDialog();

        // The frequency comes from the Remote Config values active at this moment; a fetch
        // activated in onResume only affects later creations.
        AppUpdater appUpdater = new AppUpdater(this)
                .setIcon(R.mipmap.ic_launcher)
                .showEvery((int) mRemoteConfig.getLong("app_update_dialog_frequency"));

        appUpdater.start();

        // On recreation the fragment restored by the fragment manager stays in the container
        // instead of being replaced by the live pager.
        if (savedInstanceState == null) {
            showTab(7);
        }

        if (getIntent().getExtras() != null) {
            // Launch data comes first from a serialized map under "key_notification_data"; if that
            // is absent, every extra is copied by key, and extras that are not strings are stored
            // as null values.
            HashMap<String, String> launchData =
                    (HashMap<String, String>) getIntent().getSerializableExtra
                            ("key_notification_data");

            if (launchData == null) {
                launchData = new HashMap<>(getIntent().getExtras().keySet().size());
                getIntent().getExtras().keySet();
                for (String key : getIntent().getExtras().keySet()) {
                    launchData.put(key, getIntent().getExtras().getString(key));
                }
            }

            // An empty map, such as from an intent with an empty extras bundle, is ignored.
            if (launchData.size() > 0) {
                handleLaunchData(launchData);
            }
        }
    }

    /**
     * Only indexes 1, 3, 7 and 8 do anything; in this class showTab is called with 7 and 8 only,
     * and cases 1 and 3 also log an Answers event.
     */
    private void showTab(int index) {
        switch (index) {
            case 1:
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container,
                        VideosPagerContainer.newInstance()).
                        commit();

                // log events
                Answers.getInstance().logCustom(new CustomEvent("Videos Bottom Tab Selected"));
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container,
                        LiveScoreFragment.newInstance("international")).
                        commit();

                // log events
                Answers.getInstance().logCustom(new CustomEvent("Live Bottom Tab Selected"));
                break;

            case 7:
                toolbar.setTitle(getString(R.string.live));
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container,
                        LivePagerContainer.newInstance()).
                        commit();
                break;

            case 8:
                toolbar.setTitle(getString(R.string.domestic));
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container,
                        DomesticLeaguesFragment.newInstance()).
                        commit();
                break;

        }
    }

    /**
     * Branches are tested in order and the first match wins; the first three test map values under
     * any key, the rest test keys, so a map holding both "gInvite" and an "appR" key only sends
     * the Google invite.
     */
    private void handleLaunchData(HashMap<String, String> launchData) {
        if (launchData.containsValue("gInvite")) {
            sendGoogleInvite();

        } else if (launchData.containsValue("fInvite")) {
            sendFacebookInvite();

        } else if (launchData.containsValue("yLive")) {
            String link = launchData.get("url");

            final Pattern p = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
            final Matcher m = p.matcher(link != null ? link : "");
            if (m.find()) {
                String youtubeId = m.group();
                try {
                    // The vnd.youtube scheme opens the YouTube app; when no activity handles it,
                    // the original link is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + youtubeId)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }

                // The activity is finished only when an id was found; otherwise it stays on the
                // main screen.
                finish();
            }

        } else if (launchData.containsKey("appR")) {
            // The target package comes from the "PN" entry; a missing or empty value opens
            // nothing.
            String packageName = launchData.get("PN");
            if (packageName != null && !packageName.equals("")) {
                AppUtils.openAppInGooglePlay(this, packageName);
            }
        } else if (launchData.containsKey("rApp")) {
            // Opens this app's own Play Store page.
            AppUtils.openAppInGooglePlay(this, getPackageName());
        } else if (launchData.containsKey("nArticle")) {
            String title = launchData.get("Title");
            String url = launchData.get("url");

            // Only http and https links reach the web view; other schemes or a missing url are
            // dropped silently.
            if (isWebUrl(url)) {
                WebViewActivity.start(this, title, url);
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void sendGoogleInvite() {
        Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                .setMessage(getString(R.string.invitation_message))
                .setCallToActionText("Install Now")
                .build();
        // Request code 101 identifies the result of the invite screen when it returns to this
        // activity.
        startActivityForResult(intent, 101);
    }

    private void sendFacebookInvite() {
        // app link to be included in the invite content
        String appLinkUrl = "https://fb.me/" + getString(R.string.facebook_app_id);

        // When the invite dialog cannot be shown on this device, the method does nothing.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl("https://lh5.googleusercontent.com/LFdtEhe-gGzJRsGexgV7hgRjgwkHfbtxPT_P4ZqliSplyeCFI15fbfT-Ahix8WXPN7U3KCPxkF6nRMc=w2560-h1238-rw")
                    .build();
            AppInviteDialog.show(this, content);
        }
    }

    private void fetchRemoteConfig() {
        // Values fetched within the last hour are served from the cache instead of the service.
        long cacheExpiration = 3600; // 1 hour in seconds

        // If in developer mode cacheExpiration is set to 0 so each fetch will retrieve values from
        // the service.
        if (mRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled())
            cacheExpiration = 0;

        // cacheExpirationSeconds is set to cacheExpiration here, indicating the next fetch request
        // will use fetch data from the Remote Config service, rather than cached parameter values,
        // if cached parameter values are more than cacheExpiration seconds old.
        mRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Fetched values stay inactive until activateFetched runs; on failure the
                        // previously active values remain in use.
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mRemoteConfig.activateFetched();
                        } else {
                            FirebaseException exception = (FirebaseException) task.getException();
                            Log.i("", "");
                        }
                    }
                });

    }
}
