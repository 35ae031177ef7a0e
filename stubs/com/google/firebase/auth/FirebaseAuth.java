// Stand-in for Firebase Auth's FirebaseAuth: signs in locally, with no server.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the signed-in user. A Facebook credential signs in the account its token was registered
 * for; an anonymous sign-in makes a new user each time. Listeners hear of each change on the main
 * looper, and of the current state when they are added.
 */
public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private final FirebaseApp mApp;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<AuthStateListener> mListeners = new CopyOnWriteArrayList<>();
    private FirebaseUser mCurrentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private FirebaseAuth(FirebaseApp app) {
        mApp = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new FirebaseAuth(app);
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * Sets the user at once on this device, with no server, and returns an already finished task,
     * unlike Firebase Auth, whose sign-in task completes later after asking its server.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = FacebookAuthProvider.userFor(credential);
        if (user == null) {
            return Tasks.forException(new FirebaseException(
                    "The supplied auth credential is malformed or has expired."));
        }
        setCurrentUser(user);
        return Tasks.forResult(null);
    }

    /**
     * Signs in at once with a new random uid on each call; Firebase Auth gets the anonymous user
     * from its server.
     */
    public Task<AuthResult> signInAnonymously() {
        setCurrentUser(new FirebaseUser("firebase", UUID.randomUUID().toString().replace("-", ""),
                null, null, null));
        return Tasks.forResult(null);
    }

    public void signOut() {
        if (mCurrentUser != null) {
            setCurrentUser(null);
        }
    }

    public void addAuthStateListener(AuthStateListener listener) {
        mListeners.add(listener);
        notifyListener(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        mListeners.remove(listener);
    }

    private void setCurrentUser(FirebaseUser user) {
        mCurrentUser = user;
        for (AuthStateListener listener : mListeners) {
            notifyListener(listener);
        }
    }

    private void notifyListener(final AuthStateListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }
}
