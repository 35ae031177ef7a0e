// Stand-in for the Facebook SDK's AppInviteDialog (com.facebook.share.widget): the dialog needs
// the Facebook app, which is not here, so it cannot show.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    public static boolean canShow() {
        return false;
    }

    public static void show(Activity activity, AppInviteContent content) {
    }
}
