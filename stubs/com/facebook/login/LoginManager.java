// Stand-in for the Facebook SDK's LoginManager (com.facebook.login): there is no Facebook here,
// so a login signs in the account a test or a run has given with setAccount, and is cancelled
// when none was given.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.google.firebase.auth.FacebookAuthProvider;

/**
 * Logs the user in and out of Facebook.
 */
public class LoginManager {

    private static final LoginManager sInstance = new LoginManager();

    private static String sToken;
    private static String sUid;
    private static String sEmail;
    private static String sName;
    private static String sPhotoUrl;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    /**
     * The stand-in's hook: the Facebook account that later logins sign in (a null token means
     * none, so logins are cancelled).
     */
    public static void setAccount(String token, String uid, String email, String name,
                                  String photoUrl) {
        sToken = token;
        sUid = uid;
        sEmail = email;
        sName = name;
        sPhotoUrl = photoUrl;
    }

    /**
     * Signs in the given account: sets the current token, tells Firebase Auth whose token it is
     * and reports success; without an account the login is cancelled.
     */
    public void logIn(FacebookCallback<LoginResult> callback) {
        if (sToken == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        AccessToken accessToken = new AccessToken(sToken);
        AccessToken.setCurrentAccessToken(accessToken);
        FacebookAuthProvider.registerAccount(sToken, sUid, sEmail, sName, sPhotoUrl);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken));
        }
    }

    /**
     * The SDK also clears the current Profile, while this stub clears only the token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
