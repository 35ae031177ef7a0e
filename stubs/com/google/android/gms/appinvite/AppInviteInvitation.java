// Stand-in for App Invites (com.google.android.gms.appinvite), which needs Google Play services:
// the invite intent is built, but no screen here answers it.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the intent that asks for an invite to be sent, and reads the ids of the invitations
 * sent from the intent that comes back.
 */
public final class AppInviteInvitation {

    private static final String ACTION_APP_INVITE = "com.google.android.gms.appinvite.ACTION_APP_INVITE";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_CALL_TO_ACTION_TEXT = "call_to_action_text";
    private static final String EXTRA_INVITATION_IDS = "invitation_ids";

    private AppInviteInvitation() {
    }

    /** The ids of the invitations sent; none when the result is not RESULT_OK. */
    public static String[] getInvitationIds(int resultCode, Intent result) {
        String[] ids = null;
        if (resultCode == Activity.RESULT_OK && result != null) {
            ids = result.getStringArrayExtra(EXTRA_INVITATION_IDS);
        }
        return ids != null ? ids : new String[0];
    }

    public static final class IntentBuilder {

        private final Intent mIntent = new Intent(ACTION_APP_INVITE);

        public IntentBuilder(CharSequence title) {
            mIntent.putExtra(EXTRA_TITLE, title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            mIntent.putExtra(EXTRA_MESSAGE, message);
            return this;
        }

        public IntentBuilder setCallToActionText(CharSequence callToActionText) {
            mIntent.putExtra(EXTRA_CALL_TO_ACTION_TEXT, callToActionText);
            return this;
        }

        public Intent build() {
            return new Intent(mIntent);
        }
    }
}
