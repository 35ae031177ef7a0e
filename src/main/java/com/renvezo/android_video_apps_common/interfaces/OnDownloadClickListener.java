/*
 * Declares a callback that reports a download tap by item position.
 */
package com.renvezo.android_video_apps_common.interfaces;

public interface OnDownloadClickListener {
    void onDownloadClick(int position);
}
