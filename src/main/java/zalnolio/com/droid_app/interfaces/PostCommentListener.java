/*
 * Callbacks to delete or edit a post comment, each given the comment's model, plus inherited
 * profile clicks.
 */
package zalnolio.com.droid_app.interfaces;

import zalnolio.com.droid_app.models.CommentModel;

public interface PostCommentListener extends UserProfileClickListener{
    void onCommentDelete(CommentModel commentModel);

    void onCommentEdit(CommentModel commentModel);
}
