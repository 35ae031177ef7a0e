/*
 * Saves the signed-in user's id, name, email, picture link and provider under fixed keys in the
 * default SharedPreferences, and reads the provider back. storeUserInfoInPrefs must run after
 * sign-in for getProvider to return anything but null.
 */
package zalnolio.com.droid_app.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import zalnolio.com.droid_app.models.PslUser;

/**
 * Keeps the signed-in user's details in the default SharedPreferences.
 */
public class FirebasePrefUtils {

    /**
     * Renaming a key would leave values saved under the old name unread.
     */
    private static final String KEY_USER_ID = "user_id_key";
    private static final String KEY_USER_NAME = "user_name_key";
    private static final String KEY_USER_EMAIL = "user_email_key";
    private static final String KEY_USER_IMAGE = "user_profile_image_key";
    private static final String KEY_USER_PROVIDER = "user_provider_key";

    public static void storeUserInfoInPrefs(Context context, PslUser user) {
        // apply updates the in-memory copy at once and writes to disk in the background, so
        // getProvider sees the new values right away. A null value removes its key instead of
        // storing null.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_USER_ID, user.getUid())
                .putString(KEY_USER_NAME, user.getName())
                .putString(KEY_USER_EMAIL, user.getEmail())
                .putString(KEY_USER_IMAGE, user.getProfileImageLink())
                .putString(KEY_USER_PROVIDER, user.getProvider())
                .apply();
    }

    /**
     * @return the sign-in provider, e.g. "facebook.com" or "anonymous", or null when no user was
     * stored
     */
    public static String getProvider(Context context) {
        // Returns null when no user was stored or when the stored user had a null provider, since
        // a null value removed that key.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_USER_PROVIDER, null);
    }
}
