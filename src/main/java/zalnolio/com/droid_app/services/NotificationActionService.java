/*
 * Runs the button actions of notifications built by MyFirebaseMessagingService on an IntentService
 * worker thread. "f_m" dismisses the notification and subscribes to the match's topics; "s_u"
 * dismisses it and sends its text to a share activity. Both read the notification id extra, which
 * the sender set to the notification's own id.
 */
package zalnolio.com.droid_app.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import zalnolio.com.droid_app.utils.AnalyticsUtils;

public class NotificationActionService extends IntentService {
    public NotificationActionService() {
        super("NotificationActionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();

            if ("f_m".equals(action)) {
                String matchId = intent.getStringExtra("ymid");
                // A missing extra gives 0, so notification id 0 would be cancelled.
                int notificationId = intent.getIntExtra("notification_id", 0);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);

                subscribeToMatchTopics(matchId);

            } else if ("s_u".equals(action)) {
                int notificationId = intent.getIntExtra("notification_id", 0);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);

                // The title and body arrive as prepared by the share notification, with the app
                // link already added to the body.
                String shareBody = intent.getStringExtra("Body");
                String shareTitle = intent.getStringExtra("Title");
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                // started from a service, so the activity needs its own task
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(sharingIntent);
            }
        }
    }

    private void subscribeToMatchTopics(String matchId) {
        // Two topic names are built from the match id: "42" gives "42_5overs" and "42_wicket", and
        // a null id gives "null_5overs".
        FirebaseMessaging.getInstance()
                .subscribeToTopic(matchId + "_5overs");
        FirebaseMessaging.getInstance()
                .subscribeToTopic(matchId + "_wicket");

        // Records the follow as an analytics event keyed by the match id.
        AnalyticsUtils.reportEvent(this, "Match_Follow", matchId);
    }
}
