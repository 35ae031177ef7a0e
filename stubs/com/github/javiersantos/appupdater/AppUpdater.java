// Stand-in for AppUpdater (com.github.javiersantos:AppUpdater), which is not served. Checking
// for an update needs the app store, which is not reachable here, so no update is ever found.
package com.github.javiersantos.appupdater;

import android.content.Context;

/**
 * Update check that finds no update: start() shows nothing.
 */
public class AppUpdater {

    public AppUpdater(Context context) {
    }

    /** The dialog icon; no dialog is shown. */
    public AppUpdater setIcon(int iconRes) {
        return this;
    }

    /** How often the dialog is shown; no dialog is shown. */
    public AppUpdater showEvery(int times) {
        return this;
    }

    public void start() {
    }
}
