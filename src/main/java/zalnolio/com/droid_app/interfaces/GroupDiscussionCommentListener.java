/*
 * Callback for deleting a group chat comment, plus the inherited profile clicks.
 */
package zalnolio.com.droid_app.interfaces;

import zalnolio.com.droid_app.models.GroupChatModel;

public interface GroupDiscussionCommentListener extends UserProfileClickListener{
    void onCommentDeleteListener(GroupChatModel chatModel);
}
