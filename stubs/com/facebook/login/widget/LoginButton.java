// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget): a click logs in
// through the LoginManager stand-in.
package com.facebook.login.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

/**
 * A button that logs in with Facebook and tells the registered callback the outcome.
 */
public class LoginButton extends Button {

    private FacebookCallback<LoginResult> mCallback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Log in with Facebook");
        }
    }

    /** Permissions are not checked by the stand-in. */
    public void setReadPermissions(List<String> permissions) {
    }

    /** The stand-in answers the callback directly, so no fragment receives a result. */
    public void setFragment(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager,
                                 FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored here, while the SDK delivers the result through it from
        // onActivityResult.
        mCallback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        LoginManager.getInstance().logIn(mCallback);
        return true;
    }
}
