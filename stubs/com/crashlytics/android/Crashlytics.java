// Stand-in for Crashlytics (com.crashlytics.android), which reports to its service: nothing is
// reported.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The crash reporting kit; log lines go nowhere.
 */
public class Crashlytics extends Kit {

    public static void log(String msg) {
    }

    public static void logException(Throwable throwable) {
    }
}
