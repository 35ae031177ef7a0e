package com.renvezo.android_video_apps_common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Read and write single values in the app's default SharedPreferences
 */
public class PrefUtils {

    private static SharedPreferences getPrefs(Context context) {
        // These are the same preferences a settings screen writes, so keys must not clash with the
        // settings' keys.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * @return the stored value, or false if the key was never saved
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply() makes the value visible to readers in this process at once and writes it to disk
        // in the background.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored value, or 0 if the key was never saved
     */
    public static int getInteger(Context context, String key) {
        return getInteger(context, key, 0);
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        // A key stored under another type makes getInt throw ClassCastException rather than return
        // the default.
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void saveInteger(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns defaultValue, which may be null, when the key was never saved.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * Remove every value, including the settings screen's, from the default preferences
     */
    public static void clearAllPrefs(Context context) {
        // Runs asynchronously, like the saves above.
        getPrefs(context).edit().clear().apply();
    }
}
