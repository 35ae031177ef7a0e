// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents): no event is sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
