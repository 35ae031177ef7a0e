// Stand-in for ExoMedia 3.x's OnCompletionListener (com.devbrackets.android.exomedia.listener).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
