/*
 * Runs the login screen, where the user either postpones login or signs in with Facebook.
 * Postponing subscribes the user to a notification topic, saves a flag and opens MainActivity2.
 * For Facebook, the login result comes back through the CallbackManager, which onActivityResult
 * must feed, and the current Facebook access token is then exchanged for a Firebase credential.
 * After a Firebase sign-in succeeds, by Facebook or by the anonymous path, saveUserInformation
 * builds a PslUser, stores it in preferences and under users/<uid> in the Realtime Database, then
 * opens MainActivity2. The progressDialog field is shared across these steps: it is shown when
 * sign-in starts and closed when the flow ends.
 */
package zalnolio.com.droid_app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.renvezo.android_video_apps_common.utils.DialogUtils;
import com.renvezo.android_video_apps_common.utils.FirebaseNotificationsUtils;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.droid_app.models.PslUser;
import zalnolio.com.droid_app.utils.AnalyticsUtils;
import zalnolio.com.droid_app.utils.ErrorUtils;
import zalnolio.com.droid_app.utils.FirebasePrefUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rsg.mailchimp.api.MailChimpApiException;
import rsg.mailchimp.api.lists.ListMethods;

public class PSLLoginActivityFragment extends Fragment {

    private FirebaseAuth firebaseAuth;
    /**
     * Created in onCreateView and fed by onActivityResult; without that forwarding the registered
     * Facebook callback never runs.
     */
    private CallbackManager callbackManager;
    /**
     * Shared by the Facebook and anonymous flows, and saveUserInformation dismisses it, so it must
     * already be shown before that method runs.
     */
    private ProgressDialog progressDialog;

    public PSLLoginActivityFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_psllogin, container, false);

        view.findViewById(R.id.later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseNotificationsUtils.addUserToLoginLaterUsersTopic();

                // PSLVideosBaseActivity's auth listener reads this flag, so a user with no
                // Firebase session stays on the current screen instead of being sent back to
                // login.
                PrefUtils.saveBoolean(getActivity(), "login_later_key", true);

                MainActivity2.start(getActivity());
                // Finishing removes the login screen, so Back from MainActivity2 does not return
                // here.
                getActivity().finish();
            }
        });

        callbackManager = CallbackManager.Factory.create();

        FacebookSdk.sdkInitialize(getActivity());

        LoginButton facebookLoginButtonInDialog = (LoginButton) view.findViewById(R.id.facebook_login_button_in_dialog);
        // Binding the button to this fragment makes the Facebook login activity report back
        // through this fragment's onActivityResult.
        facebookLoginButtonInDialog.setFragment(this);
        facebookLoginButtonInDialog.setReadPermissions(Arrays.asList("public_profile" + "," + "email"));
        facebookLoginButtonInDialog.registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object loginResult) {
                handleLoginResult((LoginResult) loginResult);
            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), "Facebook Login Cancelled!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                ErrorUtils.reportError(new RuntimeException("Error while doing Login with FB in FBVideoPlayerActivity. Error: " + error.getMessage()));
                DialogUtils.showOkDialog(getActivity(), "Error", "Sorry a problem occurred while logging in.\n\n" + error.getLocalizedMessage());
            }

            // Logs an Answers login event whose success flag depends on whether the result carries
            // an access token, shows the progress dialog, then signs in to Firebase with the SDK's
            // current token rather than the one inside the result.
            public void handleLoginResult(LoginResult loginResult) {
                if (loginResult == null) {
                    Toast.makeText(getActivity(), "Error while doing Login!", Toast.LENGTH_SHORT).show();
                } else {
                    if (loginResult.getAccessToken() != null) {
                        Answers.getInstance().logLogin(new LoginEvent().putMethod("FB").putSuccess(true));
                    } else {
                        Answers.getInstance().logLogin(new LoginEvent().putMethod("FB").putSuccess(false));
                    }
                    progressDialog = ProgressDialog.show(getActivity(), "Authenticating", "Please wait for a moment!");

                    signInWithFacebookToken(AccessToken.getCurrentAccessToken());
                }
            }
        });

        return view;
    }

    /**
     * Exchanges the Facebook token for a Firebase credential and signs in; the listener is tied to
     * the activity, so it is dropped if the activity stops first. On failure it shows the error,
     * logs out if a Facebook token is still present and hides the dialog; on success it joins the
     * Facebook users topic and continues in saveUserInformation, which closes the dialog.
     */
    private void signInWithFacebookToken(AccessToken facebookToken) {
        AuthCredential credential = FacebookAuthProvider.getCredential(facebookToken.getToken());
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                            Exception e = task.getException();

                            DialogUtils.showOkDialog(getActivity(), "Login Failed", e.getLocalizedMessage());

                            // Ends the Facebook session too, so it does not outlive the failed
                            // Firebase sign-in.
                            if (AccessToken.getCurrentAccessToken() != null) {
                                PSLVideosBaseActivity.logout(getActivity());
                            }

                            if (PSLLoginActivityFragment.this.progressDialog != null && PSLLoginActivityFragment.this.progressDialog.isShowing()) {
                                PSLLoginActivityFragment.this.progressDialog.hide();
                            }
                        } else {
                            FirebaseNotificationsUtils.addUserToFacebookUsersTopic();
                            saveUserInformation();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until onCreateView runs; this forwarding is what delivers the Facebook result to
        // the callback registered there.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows an indeterminate progress dialog and signs in to Firebase with no credentials. Success
     * logs an anonymous login event and continues to saveUserInformation; failure closes the
     * dialog, shows a toast and reports a LOGIN_FAILED analytics event that carries the task's
     * exception.
     */
    public void signInAnonymously() {
        progressDialog = ProgressDialog.show(getActivity(),
                getString(R.string.please_wait), getString(R.string.setting_up_anonymous_account), true);

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.signInAnonymously().addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                Log.d("", "signInAnonymously:onComplete:" + task.isSuccessful());

                if (task.isSuccessful()) {
                    // Any failure while logging the event is swallowed, so it cannot stop the user
                    // info from being saved.
                    try {
                        Answers.getInstance().logLogin(new LoginEvent().putMethod("Anonymous").putSuccess(true));
                    } catch (Exception ignored) {
                    }

                    saveUserInformation();
                } else if (!task.isSuccessful()) {
                    progressDialog.dismiss();
                    // If sign in fails, display a message to the user.
                    Log.d("", "signInAnonymously", task.getException());
                    Toast.makeText(getActivity(), "Authentication failed, Please Try Again",
                            Toast.LENGTH_SHORT).show();

                    AnalyticsUtils.reportEvent(getActivity(), "LOGIN_FAILED", "anonymous", "Login Failed: " + task.getException());
                }
            }
        });
    }

    /**
     * Builds a PslUser from the current Firebase user, and every branch ends by opening
     * MainActivity2 and finishing the activity. For a non-anonymous user, the photo and provider
     * come from the provider data entry at index 1; an anonymous user gets the provider name
     * anonymous. With no current user, nothing is stored.
     */
    public void saveUserInformation() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

        final PslUser user = new PslUser();
        if (firebaseUser != null) {
            user.setEmail(firebaseUser.getEmail());
            user.setName(firebaseUser.getDisplayName());
            user.setUid(firebaseUser.getUid());
            if (!firebaseUser.isAnonymous()) {
                user.setProfileImageLink(firebaseUser.getProviderData().get(1).getPhotoUrl().toString());
                user.setProvider(firebaseUser.getProviderData().get(1).getProviderId());
            } else {
                user.setProvider("anonymous");
            }

            // Only a non-null, non-empty email is subscribed, and on its own thread, so the
            // blocking MailChimp request stays off the UI thread.
            if (user.getEmail() != null && !user.getEmail().equals("")) {
                Runnable mailChimpRunnable = new Runnable() {
                    @Override
                    public void run() {
                        subscribeToMailChimp(user.getEmail());
                    }
                };

                new Thread(mailChimpRunnable).start();
            }

            FirebasePrefUtils.storeUserInfoInPrefs(getActivity(), user);

            ObjectMapper mapper = new ObjectMapper();
            // Jackson turns the bean's properties into a map, so updateChildren writes only those
            // keys under users/<uid> and leaves the node's other children in place.
            HashMap<String, Object> userForFirebase = (HashMap<String, Object>) mapper.convertValue(user, Map.class);

            DatabaseReference rootReference = FirebaseDatabase.getInstance().getReference();
            DatabaseReference userDatabaseReference = rootReference.child("users").child(firebaseUser.getUid());
            userDatabaseReference.updateChildren(userForFirebase)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // A screen left before the write completed has nothing to navigate
                            // from.
                            if (getActivity() == null) {
                                return;
                            }
                            // The dialog was shown by whichever sign-in path led here.
                            progressDialog.dismiss();

                            // Navigation happens whether or not the write succeeded; the
                            // preferences copy stored above is in place either way.
                            if (task.isSuccessful()) {
                                MainActivity2.start(getActivity());
                                getActivity().finish();
                            } else {
                                MainActivity2.start(getActivity());
                                getActivity().finish();
                            }
                        }
                    });
        } else {
            // With no signed-in user, nothing is saved, but the dialog still closes and the app
            // moves on.
            progressDialog.dismiss();

            MainActivity2.start(getActivity());
            getActivity().finish();
        }
    }

    /**
     * Subscribes the address to a list. A MailChimpApiException is logged rather than rethrown, so
     * it ends quietly on the background thread.
     */
    private void subscribeToMailChimp(String email) {
        ListMethods listMethods = new ListMethods("YOUR_MAILCHIMP_API_KEY");
        try {
            listMethods.listSubscribe("YOUR_MAILCHIMP_LIST_ID", email);
        } catch (MailChimpApiException err) {
            Log.e("MailChimp", "Exception subscribing person: " + err.getMessage());
        } finally {
            Log.i("", "");
        }
    }
}
