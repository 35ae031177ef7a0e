// Stand-in for ExoMedia 3.x's OnPreparedListener (com.devbrackets.android.exomedia.listener).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
