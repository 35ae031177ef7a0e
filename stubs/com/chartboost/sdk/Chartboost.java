// Stand-in for the Chartboost SDK (com.chartboost.sdk), which shows ads from its service: nothing
// is started and no ad shows.
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void onCreate(Activity activity) {
    }
}
