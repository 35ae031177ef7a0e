// Stand-in for Firebase Auth's FacebookAuthProvider.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes credentials from Facebook access tokens. Without Facebook's servers the stand-in learns
 * which account a token belongs to from {@link #registerAccount}, which the Facebook stand-in
 * calls for each token it issues.
 */
public class FacebookAuthProvider {

    private static final Map<String, String[]> sAccounts = new HashMap<>();

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(accessToken);
    }

    /** The stand-in's way for the Facebook stand-in to tell which account a token belongs to. */
    public static synchronized void registerAccount(String token, String uid, String email,
                                                    String displayName, String photoUrl) {
        sAccounts.put(token, new String[]{uid, email, displayName, photoUrl});
    }

    /** The user the token's account signs in as, or null for an unknown token. */
    static synchronized FirebaseUser userFor(AuthCredential credential) {
        String[] account = sAccounts.get(credential.mToken);
        if (account == null) {
            return null;
        }
        FirebaseUser user = new FirebaseUser("firebase", account[0], account[1], account[2], account[3]);
        user.addProvider("facebook.com");
        return user;
    }
}
