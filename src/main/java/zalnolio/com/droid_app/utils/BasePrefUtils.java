package zalnolio.com.droid_app.utils;

import android.content.Context;

import com.renvezo.android_video_apps_common.utils.PrefUtils;

/**
 * App-level access to the default SharedPreferences.
 */
public class BasePrefUtils {

    /**
     * Removes every stored value, the signed-in user's details included.
     */
    public static void clearAllPrefs(Context context) {
        // Afterwards FirebasePrefUtils.getProvider returns null until a user is stored again.
        PrefUtils.clearAllPrefs(context);
    }
}
