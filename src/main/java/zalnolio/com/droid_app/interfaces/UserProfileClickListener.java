package zalnolio.com.droid_app.interfaces;

/**
 * The key identifies the user; the second argument is the user's display name.
 */
public interface UserProfileClickListener {
    void onUserNameClicked(final String key, final String name);
    void onUserProfilecPictureClicked(final String key, final String name);
}
