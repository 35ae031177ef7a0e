package zalnolio.com.droid_app.interfaces;

/**
 * The key identifies the user; the second argument is a display name or a picture URL.
 */
public interface UserProfileClickListener {
    void onUserNameClicked(final String key, final String name);
    void onUserProfilecPictureClicked(final String key, final String url);
}
