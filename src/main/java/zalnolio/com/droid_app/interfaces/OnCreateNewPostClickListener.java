/*
 * Callbacks for starting a new post or opening the camera, plus inherited profile clicks.
 */
package zalnolio.com.droid_app.interfaces;

public interface OnCreateNewPostClickListener extends UserProfileClickListener{
    void onCreateNewPostClicked();

    void onCameraClicked();
}
