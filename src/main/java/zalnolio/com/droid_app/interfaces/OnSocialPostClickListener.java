/*
 * Callbacks for comment, share, like and overflow-menu taps on a social post, each given the
 * post's model, plus inherited profile clicks.
 */
package zalnolio.com.droid_app.interfaces;

import zalnolio.com.droid_app.models.SocialPostModel;

public interface OnSocialPostClickListener extends UserProfileClickListener{
    void onCommentClicked(SocialPostModel socialPostModel);

    void onShareClicked(SocialPostModel socialPostModel);

    void onLikeClicked(SocialPostModel socialPostModel);

    void onPostOverflowMenuClicked(SocialPostModel socialPostModel);
}
