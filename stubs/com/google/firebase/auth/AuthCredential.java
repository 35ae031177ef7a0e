// Stand-in for Firebase Auth's AuthCredential.
package com.google.firebase.auth;

/**
 * Proof of an account at a sign-in provider, made by the provider classes (here only
 * {@link FacebookAuthProvider}).
 */
public class AuthCredential {

    final String mToken;

    AuthCredential(String token) {
        mToken = token;
    }
}
