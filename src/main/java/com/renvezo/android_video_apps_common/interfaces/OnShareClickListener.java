/*
 * Declares a callback that reports a share tap by item position.
 */
package com.renvezo.android_video_apps_common.interfaces;

public interface OnShareClickListener {
    void onShareClick(int position);
}
