package com.renvezo.android_video_apps_common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Common alert dialogs. A null listener just dismisses the dialog when its button is pressed.
 */
public class DialogUtils {

    /**
     * Show a dialog with positive and negative buttons labelled by the given texts
     */
    public static void showOkCancelDialog(Activity activity, String title, String message,
                                          String positiveText, String negativeText,
                                          DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener) {
        // Callers pass getActivity() from async callbacks, so the activity may be gone by now.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Same as above with the platform's OK and Cancel labels
     */
    public static void showOkCancelDialog(Activity activity, String title, String message,
                                          DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener) {
        // Checked here because activity.getString below needs a non-null activity; the finishing
        // check happens in the method this delegates to.
        if (activity == null) {
            return;
        }
        showOkCancelDialog(activity, title, message, activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), positiveListener, negativeListener);
    }

    /**
     * Same as the first one with the button texts given after the listeners
     */
    public static void showOkCancelDialog(Activity activity, String title, String message,
                                          DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener,
                                          String positiveText, String negativeText) {
        // Only the argument order differs from the first overload.
        showOkCancelDialog(activity, title, message, positiveText, negativeText, positiveListener,
                negativeListener);
    }

    /**
     * Show a cancelable dialog with a single OK button which only dismisses it
     */
    public static void showOkDialog(Activity activity, String title, String message) {
        // Cancelable, and with no listener the OK button only dismisses the dialog.
        showOkDialog(activity, title, message, true, null);
    }

    /**
     * Cancelable; the listener runs on OK.
     */
    public static void showOkDialog(Activity activity, String title, String message,
                                    DialogInterface.OnClickListener listener) {
        showOkDialog(activity, title, message, true, listener);
    }

    /**
     * Show a dialog with a single OK button
     * @param cancelable false keeps the dialog open on back or outside touch, so only OK closes it
     */
    public static void showOkDialog(Activity activity, String title, String message,
                                    boolean cancelable, DialogInterface.OnClickListener listener) {
        // Showing a dialog on a null or finishing activity would give it no live window, so
        // nothing is shown in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * Tell the user there is no Internet connection
     * @param message explains what needs the connection
     */
    public static void showInternetNotAvailableDialog(Activity activity, String message) {
        // The title is a fixed English text, not a string resource, so it is not translated.
        showOkDialog(activity, "No Internet Connection", message);
    }
}
