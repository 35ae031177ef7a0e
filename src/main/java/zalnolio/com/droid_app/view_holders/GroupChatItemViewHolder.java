/*
 * Binds one group chat message to a row: the message text, the author name, a relative time from
 * the message's locale timestamp, and a circular avatar fetched from the users node in Firebase
 * and loaded with Glide. The options icon shows only when a user is signed in and is the message's
 * author. Its menu offers deletion, which is forwarded to a GroupDiscussionCommentListener; that
 * listener also receives avatar and name taps. setData must run before any click, because the
 * handlers read the stored message.
 */
package zalnolio.com.droid_app.view_holders;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.GroupDiscussionCommentListener;
import zalnolio.com.droid_app.models.GroupChatModel;

import java.util.Calendar;

import org.ocpsoft.prettytime.PrettyTime;

public class GroupChatItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView authorImage;
    private TextView authorName;
    private TextView commentText;
    private TextView commentTime;
    private GroupChatModel groupChat;
    private Calendar calendar;
    /**
     * May remain null, so every forwarding path checks it.
     */
    private GroupDiscussionCommentListener groupDiscussionCommentListener;
    private View optionsView;

    /**
     * Replaces any earlier listener; null silences the delete, avatar and name actions.
     */
    public void setGroupDiscussionCommentListener(GroupDiscussionCommentListener groupDiscussionCommentListener) {
        this.groupDiscussionCommentListener = groupDiscussionCommentListener;
    }

    public GroupChatItemViewHolder(View itemView) {
        super(itemView);
        this.authorImage = (ImageView) itemView.findViewById(R.id.author_iv);
        this.authorName = (TextView) itemView.findViewById(R.id.author_name_tv);
        this.commentTime = (TextView) itemView.findViewById(R.id.comment_time_tv);
        this.commentText = (TextView) itemView.findViewById(R.id.comment_tv);
        this.optionsView = itemView.findViewById(R.id.comment_options_v);
        // One click handler serves all three views and dispatches by id in onClick.
        this.optionsView.setOnClickListener(this);
        this.authorImage.setOnClickListener(this);
        this.authorName.setOnClickListener(this);
    }

    public void setData(GroupChatModel groupChat) {
        this.groupChat = groupChat;
        this.commentText.setText(groupChat.getMessage());
        this.authorName.setText(groupChat.getAuthorName());
        this.calendar = Calendar.getInstance();
        // Epoch milliseconds from getLocaleTimeStamp drive the relative time label.
        this.calendar.setTimeInMillis(groupChat.getLocaleTimeStamp());
        this.commentTime.setText(new PrettyTime().format(this.calendar.getTime()));
        // The null check comes first, so getUid is never called when no user is signed in. This
        // runs on every bind because a recycled holder keeps the visibility set for its previous
        // message. INVISIBLE keeps the icon's space, so the row layout does not shift.
        if (FirebaseAuth.getInstance().getCurrentUser() == null || !groupChat.getAuthorId().equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
            this.optionsView.setVisibility(View.INVISIBLE);
        } else {
            this.optionsView.setVisibility(View.VISIBLE);
        }
        // Clears the recycled avatar and its pending load so a previous row's image does not show
        // while the new link is fetched.
        Glide.clear(this.authorImage);
        this.authorImage.setImageDrawable(null);
        // Asynchronous lookup of the profile image link; a null value leaves the avatar empty, and
        // a reply that comes after the holder was bound to another message is dropped.
        FirebaseDatabase.getInstance().getReference().child("users").child(groupChat.getAuthorId()).child("profileImageLink").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String storageLink = dataSnapshot.getValue(String.class);
                // Identity comparison, not equals: only the exact model object still bound to this
                // holder may receive the image.
                if (storageLink != null && GroupChatItemViewHolder.this.groupChat == groupChat) {
                    Glide.with(authorName.getContext()).load(storageLink).asBitmap().centerCrop().into(new BitmapImageViewTarget(GroupChatItemViewHolder.this.authorImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(authorName.getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            authorImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
            }

            public void onCancelled(DatabaseError databaseError) {
                Log.i("", "");
            }
        });
    }

    public void onClick(View v) {
        // Dispatch is by id, so the three views must have distinct ids.
        if (v.getId() == this.optionsView.getId()) {
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                // Reads groupChat from the holder when the item is picked, so it acts on the
                // message bound at that moment.
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.item_delete_comment:
                            if (GroupChatItemViewHolder.this.groupDiscussionCommentListener != null) {
                                GroupChatItemViewHolder.this.groupDiscussionCommentListener.onCommentDeleteListener(groupChat);
                                break;
                            }
                            break;
                    }
                    // Every item is reported as handled, including ids with no case.
                    return true;
                }
            });
            // This menu is match_discussion_comment_options_menu, and its only handled item is
            // delete.
            popupMenu.inflate(R.menu.match_discussion_comment_options_menu);
            popupMenu.show();
        } else if (v.getId() == this.authorImage.getId()) {
            if (this.groupDiscussionCommentListener != null) {
                this.groupDiscussionCommentListener.onUserProfilecPictureClicked(this.groupChat.getAuthorId(), this.groupChat.getAuthorName());
            }
        } else if (v.getId() == this.authorName.getId() && this.groupDiscussionCommentListener != null) {
            this.groupDiscussionCommentListener.onUserNameClicked(this.groupChat.getAuthorId(), this.groupChat.getAuthorName());
        }
    }
}
