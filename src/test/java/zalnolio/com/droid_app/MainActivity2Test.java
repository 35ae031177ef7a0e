/*
 * Robolectric tests of how MainActivity2 starts up. They check that the bottom bar's item count
 * follows app_meta/isVideosSectionEnabled, that item 1 opens the schedule, that a first run opens
 * the login screen, and that a promotional dialog shows from promotional_app_meta. startLaterRun
 * marks the first run as done before building the activity, and the first-run test skips that
 * step.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import zalnolio.com.droid_app.fragments.SchedulePagerContainer;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private MainActivity2 startLaterRun() {
        // commit() writes synchronously, so the flag is stored before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_first_run", false).commit();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void videosSectionFlagChoosesTheTabs() {
        MainActivity2 activity = startLaterRun();
        AHBottomNavigation bottomNavigation = (AHBottomNavigation) activity.findViewById(R.id.bottom_navigation);
        // Without the flag the bar has four items. Setting it to 1 makes five and 0 makes four
        // again, so the activity keeps listening rather than reading the flag once.
        assertEquals(4, bottomNavigation.getItemsCount());

        FirebaseDatabase.getInstance().getReference().child("app_meta/isVideosSectionEnabled").setValue(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, bottomNavigation.getItemsCount());

        FirebaseDatabase.getInstance().getReference().child("app_meta/isVideosSectionEnabled").setValue(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, bottomNavigation.getItemsCount());
    }

    @Test
    public void scheduleTabShowsTheSchedule() {
        MainActivity2 activity = startLaterRun();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SchedulePagerContainer);
        assertEquals(activity.getString(R.string.schedule), activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void firstRunWithoutLoginOpensTheLoginScreen() {
        // No preference is written here, and the assertions need no idle: the redirect and the
        // finish happen during setup.
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PSLLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The daily reminder is scheduled on the first run all the same.
        assertTrue(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null);
    }

    @Test
    public void laterRunOffersThePromotedApp() {
        Map<String, Object> promo = new HashMap<>();
        promo.put("packageName", "com.example.otherapp");
        promo.put("dialogTitle", "Our other app");
        promo.put("dialogMessage", "Try it today");
        // Written before the activity starts, so the promotional node is already present when the
        // activity reads it.
        FirebaseDatabase.getInstance().getReference().child("promotional_app_meta").setValue(promo);

        startLaterRun();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is an AppCompat alert, so its title sits in the support library's alertTitle
        // view and not in a platform id.
        assertEquals("Our other app", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Try it today", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
