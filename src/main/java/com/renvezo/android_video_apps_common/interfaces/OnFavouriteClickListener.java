/*
 * Declares a callback for favourite taps, identified by item position or by string id.
 */
package com.renvezo.android_video_apps_common.interfaces;

public interface OnFavouriteClickListener {
    void onFavouriteClick(int position);

    void onFavouriteClick(String id);
}
