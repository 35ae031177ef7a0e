/*
 * A base activity for the app's screens. It starts Chartboost when remote config supplies both
 * ids. While the activity is started, it watches Firebase auth, and losing the signed-in user
 * clears the Facebook session and preferences and, unless login was postponed, replaces the task
 * with PSLLoginActivity. The listener is added in onStart and removed in onStop, except in
 * PSLLoginActivity. configureRatThisAppDialog reads mRemoteConfig, which configureRemoteConfig
 * fills when null, so the latter must run first.
 */
package zalnolio.com.droid_app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.chartboost.sdk.Chartboost;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.kobakei.ratethisapp.RateThisApp;
import com.renvezo.android_video_apps_common.BaseActivity;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.droid_app.utils.BasePrefUtils;
import zalnolio.com.droid_app.utils.FirebasePrefUtils;

import java.io.IOException;

public class PSLVideosBaseActivity extends BaseActivity {
    /**
     * A new listener is created on each onStart, and onStop removes whichever instance is current.
     */
    private FirebaseAuth.AuthStateListener authStateListener;
    private FirebaseAuth firebaseAuth;

    /**
     * Clears all notifications, then, if a provider was stored, signs out of Firebase, wipes the
     * app preferences and, for the facebook.com provider, logs out of Facebook. With a null
     * provider, only the notifications and the instance ID are reset. The instance ID is deleted
     * and a fresh token requested on a background thread because both calls block.
     */
    public static void logout(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

        // Sign out from various authentication Apis
        String provider = FirebasePrefUtils.getProvider(context);

        if (provider != null) {
            FirebaseAuth.getInstance().signOut();
            BasePrefUtils.clearAllPrefs(context);

            if (provider.equals("facebook.com")) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
            }
        }

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    // Refresh token
                    FirebaseInstanceId.getInstance().getToken();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Fills the inherited fields only when they are null, so repeat calls reuse the same settings
     * and instance; developer mode is off and defaults come from the remote_config_defaults XML.
     */
    protected void configureRemoteConfig() {
        if (remoteConfigSettings == null) {
            remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        }

        if (mRemoteConfig == null) {
            mRemoteConfig = FirebaseRemoteConfig.getInstance();
        }

        // Set default Remote Config values. In general you should have in app defaults for all
        // values that you may configure using the Remote Config Console from your app.
        mRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        mRemoteConfig.setConfigSettings(remoteConfigSettings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String chartBoostAppId = FirebaseRemoteConfig.getInstance().getString("chartboost_app_id");
        String chartBoostSignatureId = FirebaseRemoteConfig.getInstance().getString("chartboost_signature_id");
        // Chartboost starts only when both ids are non-empty, so leaving either value blank in
        // remote config turns it off.
        if (!chartBoostAppId.equals("") && !chartBoostSignatureId.equals("")) {
            Chartboost.startWithAppId(this, chartBoostAppId, chartBoostSignatureId);
            Chartboost.onCreate(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        firebaseAuth = FirebaseAuth.getInstance();

        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                final FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

                // Without a signed-in user, go to the login screen unless login was postponed.
                if (firebaseUser == null) {
                    // Also log out of the Facebook SDK and clear the stored preferences
                    if (FacebookSdk.isInitialized()) {
                        // The Facebook logout and preferences wipe happen only if the SDK was
                        // initialized and a Facebook token is still present.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            PrefUtils.clearAllPrefs(PSLVideosBaseActivity.this);
                        }
                    }

                    // Set by the login screen's later button; when it is true, a signed-out user
                    // stays on the current screen.
                    boolean loginLater = PrefUtils.getBoolean(PSLVideosBaseActivity.this, "login_later_key");

                    if (!loginLater) {
                        Intent i = new Intent(PSLVideosBaseActivity.this, PSLLoginActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from login
                        // cannot return to a signed-out screen.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                }
            }
        };

        // The login screen itself does not listen, so it is never redirected to itself.
        if (!(this instanceof PSLLoginActivity) && !(this instanceof PSLLoginActivity)) {
            firebaseAuth.addAuthStateListener(authStateListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (authStateListener != null) {
            // Mirrors the check in onStart, so only a listener that was actually added gets
            // removed.
            if (!(this instanceof PSLLoginActivity))
                firebaseAuth.removeAuthStateListener(authStateListener);
        }
    }

    /**
     * The Up arrow closes the screen, back to the one that opened it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the rate dialog's thresholds from remote config, with each long cast to int before
     * the check. A value below 1 falls back to 7 install days or 10 launches; for example, remote
     * values 0 and 5 give Config(7, 5).
     */
    protected void configureRatThisAppDialog() {
        int criteriaInstallDays = (int) mRemoteConfig.getLong("rate_dialog_criteria_install_days");
        int criteriaLaunchTimes = (int) mRemoteConfig.getLong("rate_dialog_criteria_launch_times");

        if (criteriaInstallDays < 1) {
            criteriaInstallDays = 7;
        }

        if (criteriaLaunchTimes < 1) {
            criteriaLaunchTimes = 10;
        }

        RateThisApp.Config config = new RateThisApp.Config(criteriaInstallDays, criteriaLaunchTimes);
        RateThisApp.init(config);
    }
}
