/*
 * Declares a callback that receives the clicked view and its item position.
 */
package com.renvezo.android_video_apps_common.interfaces;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
