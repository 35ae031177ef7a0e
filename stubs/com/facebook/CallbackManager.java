// Stand-in for the Facebook SDK's CallbackManager (com.facebook): the login stand-in answers the
// LoginButton directly, so no activity result is Facebook's.
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to Facebook callbacks.
 */
public interface CallbackManager {

    /** Returns whether the result was Facebook's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
