/*
 * Binds one comment to a list row: the text, the author name, a relative age such as "3 hours ago"
 * built from the comment's millisecond timestamp, and a circular avatar. The avatar link is read
 * once from the users node of the Firebase Realtime Database and then loaded with Glide. Menu
 * choices and taps on the avatar or name are forwarded to a PostCommentListener; with none set,
 * they have no effect. setData must run before any click, because every handler reads the stored
 * comment.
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.PostCommentListener;
import zalnolio.com.droid_app.models.CommentModel;

import java.util.Calendar;

import org.ocpsoft.prettytime.PrettyTime;

public class CommentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView commentTime;
    private View optionsView;
    private ImageView authorImage;
    private TextView authorName;
    private TextView commentText;
    private CommentModel comment;
    private Calendar calendar;
    /**
     * Receiver of user actions. It may stay null, so each use checks it first.
     */
    private PostCommentListener postCommentListener;

    /**
     * Replaces any listener set earlier; passing null turns off forwarding of actions.
     */
    public void setmPostCommentListener(PostCommentListener eventTabCommentListener) {
        this.postCommentListener = eventTabCommentListener;
    }

    public CommentsViewHolder(View itemView) {
        super(itemView);
        authorImage = (ImageView) itemView.findViewById(R.id.author_iv);
        authorName = (TextView) itemView.findViewById(R.id.author_name_tv);
        commentTime = (TextView) itemView.findViewById(R.id.comment_time_tv);
        commentText = (TextView) itemView.findViewById(R.id.comment_tv);
        optionsView = itemView.findViewById(R.id.comment_options_v);
        // The holder itself handles all three taps and tells them apart by view id in onClick.
        optionsView.setOnClickListener(this);
        authorImage.setOnClickListener(this);
        authorName.setOnClickListener(this);
    }

    public void setData(CommentModel comment) {
        this.comment = comment;
        commentText.setText(comment.getComment());
        authorName.setText(comment.getAuthorName());
        // A fresh Calendar is made on each bind, and the timestamp is read as epoch milliseconds.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(comment.getTimeStamp());
        commentTime.setText(new PrettyTime().format(calendar.getTime()));
        // The fetch is asynchronous, so the old avatar and its pending load give way to the layout's
        // default first, and a reply that comes after the holder was rebound is dropped.
        Glide.clear(authorImage);
        authorImage.setImageResource(R.drawable.ic_group_black_24dp);
        // This is a single-value read: the listener fires once and is then removed, so rebinding
        // does not pile up live listeners on the users node.
        FirebaseDatabase.getInstance().getReference().child("users").child(comment.getAuthorId()).child("profileImageLink").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String storageLink = dataSnapshot.getValue(String.class);
                // A missing link leaves the default avatar.
                if (storageLink != null && CommentsViewHolder.this.comment == comment) {
                    // Glide loads and center-crops the bitmap, then setResource replaces Glide's
                    // square bitmap with a circular drawable.
                    Glide.with(authorName.getContext()).load(storageLink).asBitmap().centerCrop().into(new BitmapImageViewTarget(CommentsViewHolder.this.authorImage) {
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
        // Views are matched by id, so the options, avatar and name views need distinct ids in the
        // row layout.
        if (v.getId() == optionsView.getId()) {
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            // The menu listener reads the holder's comment field when an item is chosen, so it
            // acts on whatever comment is bound at that moment.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.item_delete_comment:
                            if (CommentsViewHolder.this.postCommentListener != null) {
                                CommentsViewHolder.this.postCommentListener.onCommentDelete(comment);
                                break;
                            }
                            break;
                        case R.id.item_edit_comment:
                            if (CommentsViewHolder.this.postCommentListener != null) {
                                CommentsViewHolder.this.postCommentListener.onCommentEdit(comment);
                                break;
                            }
                            break;
                    }
                    // Returns true for every item, so any choice, even an id with no case, counts
                    // as consumed.
                    return true;
                }
            });
            // Items come from comment_options_menu. Only the delete and edit ids are acted on.
            popupMenu.inflate(R.menu.comment_options_menu);
            popupMenu.show();
        } else if (v.getId() == authorImage.getId()) {
            if (this.postCommentListener != null) {
                this.postCommentListener.onUserProfilecPictureClicked(this.comment.getAuthorId(), this.comment.getAuthorName());
            }
        } else if (v.getId() == authorName.getId() && this.postCommentListener != null) {
            this.postCommentListener.onUserNameClicked(this.comment.getAuthorId(), this.comment.getAuthorName());
        }
    }
}
