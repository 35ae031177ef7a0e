package com.renvezo.android_video_apps_common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The formatter below is a single instance shared by the whole process.
 */
public class CommonConsts {

    /**
     * Full month name in the device's locale, e.g. "March" for "last March"; like every
     * SimpleDateFormat it is not thread-safe.
     */
    public static final DateFormat FULL_MONTH_FORMATTER = new SimpleDateFormat("MMMM");
}
