// Stand-in for Firebase's FirebaseInstanceId: the token is made locally.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.UUID;

/**
 * This install's identity for messaging. Deleting it makes the next {@link #getToken()} a new
 * token.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private final FirebaseApp mApp;
    private String mToken;

    private FirebaseInstanceId(FirebaseApp app) {
        mApp = app;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new FirebaseInstanceId(app);
        }
        return sInstance;
    }

    /**
     * Never null in this stub; Firebase returns null until a token is ready.
     */
    public synchronized String getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return mToken;
    }

    public synchronized void deleteInstanceId() throws IOException {
        mToken = null;
    }
}
