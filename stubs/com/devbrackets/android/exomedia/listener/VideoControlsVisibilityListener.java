// Stand-in for ExoMedia 3.x's VideoControlsVisibilityListener
// (com.devbrackets.android.exomedia.listener).
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsVisibilityListener {
    void onControlsShown();

    void onControlsHidden();
}
