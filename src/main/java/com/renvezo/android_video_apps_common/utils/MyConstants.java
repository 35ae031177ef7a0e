/*
 * Holds string keys and a date formatter shared across the app, plus an action name and category
 * names for analytics events.
 */
package com.renvezo.android_video_apps_common.utils;

import java.text.SimpleDateFormat;

public class MyConstants {

    public static final String VIDEO_VIEW_COUNTER_KEY = "vc_counter_key";
    /**
     * Uses the default locale and time zone, prints hour:minute followed by short day and month
     * names, and leaves a trailing space.
     */
    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("HH:mm EEE MMM ");
    public static final String FACEBOOK_ACCESS_TOKEN = "FB_ACCESS_TOKEN";

    /**
     * Google Analytics stuff
     */
    public static class GoogleAnalyticsConsts {

        /**
         * This is the only action name. The constants after it are event categories.
         */
        public static final String ACTION_CLICK = "CLICK";

        public static final String CATEGORY_NAVIGATION_ITEM = "NAVIGATION_ITEM";
        public static final String CATEGORY_MENU_ITEM = "MENU_ITEM";
        public static final String CATEGORY_GRID_ITEM = "GRID_ITEM";
        public static final String CATEGORY_LIST_ITEM = "LIST_ITEM";
        public static final String CATEGORY_BUTTON_CLICK = "BUTTON";
        public static final String EMAIL_SUBSCRIPTION_CATEGORY = "EMAIL_SUBSCRIPTION_CATEGORY";
        public static final String CATEGORY_SETTINGS = "settings_category";
    }

}
