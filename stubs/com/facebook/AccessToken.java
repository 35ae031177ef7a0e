// Stand-in for the Facebook SDK's AccessToken (com.facebook): the token of the account the
// LoginManager stand-in signed in.
package com.facebook;

/**
 * A Facebook access token; the current one is set on login and cleared on logout.
 */
public final class AccessToken {

    private static volatile AccessToken sCurrentAccessToken;

    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrentAccessToken = accessToken;
    }
}
