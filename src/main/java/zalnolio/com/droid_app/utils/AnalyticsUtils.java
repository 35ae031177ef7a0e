/*
 * Sends a custom Answers event named after the category, with the action, and in the second form
 * also a label, as attributes. Both forms use the Answers singleton, so it must be set up before
 * the first call.
 */
package zalnolio.com.droid_app.utils;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Reports app events to Answers as custom events named by their category.
 */
public class AnalyticsUtils {

    public static void reportEvent(Context context, String category, String action) {
        Answers.getInstance().logCustom(new CustomEvent(category)
                .putCustomAttribute("Action", action));
    }

    public static void reportEvent(Context context, String category, String action, String label) {
        Answers.getInstance().logCustom(new CustomEvent(category)
                .putCustomAttribute("Action", action)
                .putCustomAttribute("Label", label));
    }
}
