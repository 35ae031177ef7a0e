// Stand-in for Firebase's FirebaseApp.
package com.google.firebase;

import android.content.Context;

/**
 * Holds the application context. The other Firebase stand-ins keep their state per app, so a new
 * application (a new process) starts with a fresh database, user, config and topics.
 */
public class FirebaseApp {

    private static FirebaseApp sDefault;

    private final Context mContext;

    private FirebaseApp(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        if (sDefault == null || sDefault.mContext != appContext) {
            sDefault = new FirebaseApp(appContext);
        }
        return sDefault;
    }

    public static synchronized FirebaseApp getInstance() {
        if (sDefault == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                    + " Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return sDefault;
    }

    public Context getApplicationContext() {
        return mContext;
    }
}
