// Stand-in for the Facebook SDK 4.x entry point (com.facebook), which talks to Facebook's
// servers: it only keeps the application context.
package com.facebook;

import android.content.Context;

/**
 * Holds the application context once the SDK is initialized.
 */
public final class FacebookSdk {

    private static Context sApplicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sApplicationContext != null;
    }

    public static Context getApplicationContext() {
        // Before sdkInitialize this stub gives null, while the SDK throws.
        return sApplicationContext;
    }
}
