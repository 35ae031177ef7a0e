package zalnolio.com.droid_app.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renvezo.android_video_apps_common.utils.NotificationUtils;

import zalnolio.com.droid_app.MainActivity2;
import zalnolio.com.droid_app.R;

import java.util.Calendar;

/**
 * Builds, schedules and cancels the daily alarm Intent; when the alarm fires, the handler shows a
 * notification that new videos are there, which opens the app.
 */
public class ReminderService extends IntentService  {

    public ReminderService() {
        super("ReminderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && "com.sampledev.viralvines.services.action.NEW_VIDEOS".equals(intent.getAction())) {
            Intent mainIntent = new Intent(this, MainActivity2.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A fixed id, so each day's reminder replaces the one before it.
            NotificationUtils.showNotification(this, getString(R.string.app_name)
                    , getString(R.string.new_videos_notification_message)
                    , R.mipmap.ic_launcher
                    , R.mipmap.ic_launcher
                    , true
                    , mainIntent
                    , 1001001);
        }
    }

    public static Intent startActionShowNewVideosNotification(Context context) {
        Intent intent = new Intent(context, ReminderService.class);
        intent.setAction("com.sampledev.viralvines.services.action.NEW_VIDEOS");
        intent.setExtrasClassLoader(context.getClassLoader());
        return intent;
    }

    public static void deleteDailyReminder(Context context) {
        Intent intent = startActionShowNewVideosNotification(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = null;

        // Cancelling needs an equal Intent and the same request code as createDailyReminder, or
        // the scheduled alarm stays in place.
        alarmIntent = PendingIntent.getService(context, 1001001, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        alarmManager.cancel(alarmIntent);
    }

    public static void createDailyReminder(Context context, Calendar alarmTime) {
        Intent intent = startActionShowNewVideosNotification(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = null;

        alarmIntent = PendingIntent.getService(context, 1001001, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Any earlier alarm is cancelled first so that only one daily repeat exists.
        alarmManager.cancel(alarmIntent);

        long when = alarmTime.getTimeInMillis(); //alarm specific time
        // From KitKat on, the inexact variant lets the system batch alarms, so the firing time can
        // drift from alarmTime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    when, AlarmManager.INTERVAL_DAY //we have to fire every day at this time
                    , alarmIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    when, AlarmManager.INTERVAL_DAY //we have to fire every day at this time
                    , alarmIntent);
        }
    }
}
