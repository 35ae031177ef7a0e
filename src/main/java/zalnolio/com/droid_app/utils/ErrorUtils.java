package zalnolio.com.droid_app.utils;

import com.crashlytics.android.Crashlytics;

/**
 * Sends handled errors to crash reporting without stopping the app.
 */
public class ErrorUtils {

    /**
     * Logs the exception as a non-fatal report; nothing is rethrown.
     */
    public static void reportError(Exception e) {
        Crashlytics.logException(e);
    }
}
