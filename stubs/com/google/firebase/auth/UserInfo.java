// Stand-in for Firebase Auth's UserInfo.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A user's profile as one sign-in provider knows it.
 */
public interface UserInfo {

    String getProviderId();

    Uri getPhotoUrl();
}
