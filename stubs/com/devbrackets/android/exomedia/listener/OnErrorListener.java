// Stand-in for ExoMedia 3.x's OnErrorListener (com.devbrackets.android.exomedia.listener).
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /** Returns whether the error was handled. */
    boolean onError();
}
