/*
 * Declares a callback that reports a check-state change by item position.
 */
package com.renvezo.android_video_apps_common.interfaces;

public interface OnCheckChangeListener {
    void onCheckChanged(int position);
}
