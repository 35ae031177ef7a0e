/*
 * Shows the given message as a short toast in the given context.
 */
package com.renvezo.android_video_apps_common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
