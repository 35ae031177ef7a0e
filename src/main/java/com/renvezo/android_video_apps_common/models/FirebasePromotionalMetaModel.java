package com.renvezo.android_video_apps_common.models;

/**
 * Another app promoted in a dialog, read from the database node promotional_app_meta
 */
public class FirebasePromotionalMetaModel {

    /**
     * Package name of the promoted app, opened in Google Play
     */
    private String packageName;
    /**
     * Title and message come from the same node and are shown in the promotional dialog.
     */
    private String dialogTitle;
    private String dialogMessage;

    /**
     * The database mapping creates the object with this constructor and then fills each property
     * through its setter.
     */
    public FirebasePromotionalMetaModel() {
        // Required empty constructor for the database mapping
    }

    /**
     * Property names come from these getters and setters, so renaming one changes which key of the
     * node is read.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }
}
