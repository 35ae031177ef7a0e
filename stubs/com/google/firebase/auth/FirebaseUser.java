// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in user. Its provider data lists the Firebase profile first, then the profile of the
 * provider the user signed in with; an anonymous user has only the first.
 */
public class FirebaseUser implements UserInfo {

    private final String mProviderId;
    private final String mUid;
    private final String mEmail;
    private final String mDisplayName;
    private final Uri mPhotoUrl;
    private final List<UserInfo> mProviderData = new ArrayList<>();

    FirebaseUser(String providerId, String uid, String email, String displayName, String photoUrl) {
        mProviderId = providerId;
        mUid = uid;
        mEmail = email;
        mDisplayName = displayName;
        mPhotoUrl = photoUrl == null ? null : Uri.parse(photoUrl);
        mProviderData.add(this);
    }

    /** Adds the profile of the provider the user signed in with. */
    void addProvider(String providerId) {
        // The provider entry reuses the Firebase uid, where Firebase gives the provider's own user
        // id.
        mProviderData.add(new FirebaseUser(providerId, mUid, mEmail, mDisplayName,
                mPhotoUrl == null ? null : mPhotoUrl.toString()));
    }

    public String getUid() {
        return mUid;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public Uri getPhotoUrl() {
        return mPhotoUrl;
    }

    @Override
    public String getProviderId() {
        return mProviderId;
    }

    public List<? extends UserInfo> getProviderData() {
        return mProviderData;
    }

    public boolean isAnonymous() {
        return mProviderData.size() == 1;
    }
}
