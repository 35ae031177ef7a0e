// Stand-in for the Facebook SDK's LoginResult (com.facebook.login).
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * The outcome of a successful login.
 */
public class LoginResult {

    private final AccessToken mAccessToken;

    LoginResult(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
