package zalnolio.com.droid_app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.DialogUtils;

import zalnolio.com.droid_app.interfaces.PostCommentListener;
import zalnolio.com.droid_app.models.CommentModel;
import zalnolio.com.droid_app.models.SocialPostModel;
import zalnolio.com.droid_app.view_holders.CommentsViewHolder;

import java.util.Calendar;

/**
 * Lists the comments of one social post (post_comments/<postId>) and lets a signed-in user add
 * comments and edit or delete their own. Started with a comment instead of a post, it hosts only
 * EditCommentActivityFragment, which finishes this screen once the comment is saved.
 */
public class PostCommentsActivity extends PSLVideosBaseActivity implements PostCommentListener,
        View.OnClickListener {

    private SocialPostModel mPost;
    private DatabaseReference mCommentsRef;
    private FirebaseRecyclerAdapter<CommentModel, CommentsViewHolder> mAdapter;
    private RecyclerView mCommentsRecycler;
    private EditText mCommentInput;

    public static void start(Context context, SocialPostModel post) {
        Intent intent = new Intent(context, PostCommentsActivity.class);
        intent.putExtra("social_post", post);
        context.startActivity(intent);
    }

    private static void startEdit(Context context, CommentModel comment) {
        Intent intent = new Intent(context, PostCommentsActivity.class);
        intent.putExtra("comment_model", comment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommentModel comment = getIntent().getParcelableExtra("comment_model");
        if (comment != null) {
            setContentView(R.layout.activity_fragment_host);
            setUpToolbar(R.string.edit);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, EditCommentActivityFragment.newInstance(comment))
                        .commit();
            }
            return;
        }

        setContentView(R.layout.activity_post_comments);
        setUpToolbar(R.string.comments);
        mPost = getIntent().getParcelableExtra("social_post");
        mCommentsRef = FirebaseDatabase.getInstance().getReference()
                .child("post_comments").child(mPost.getPostId());

        mCommentsRecycler = (RecyclerView) findViewById(R.id.comments_rv);
        mCommentInput = (EditText) findViewById(R.id.comment_et);
        findViewById(R.id.post_v).setOnClickListener(this);

        // Push keys grow with time, so the comments come oldest first.
        mAdapter = new FirebaseRecyclerAdapter<CommentModel, CommentsViewHolder>(CommentModel.class,
                R.layout.post_comment_list_item_layout, CommentsViewHolder.class, mCommentsRef) {
            @Override
            protected void populateViewHolder(CommentsViewHolder viewHolder, CommentModel model, int position) {
                viewHolder.setData(model);
                viewHolder.setmPostCommentListener(PostCommentsActivity.this);
                // Only the author gets the edit and delete menu; INVISIBLE keeps the rows aligned.
                viewHolder.itemView.findViewById(R.id.comment_options_v)
                        .setVisibility(isOwnComment(model) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        mCommentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommentsRecycler.setAdapter(mAdapter);
    }

    private void setUpToolbar(int titleId) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(titleId);
    }

    private static boolean isOwnComment(CommentModel comment) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && user.getUid().equals(comment.getAuthorId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.post_v) {
            sendComment();
        }
    }

    private void sendComment() {
        // Empty input is ignored; a signed-out user is only told to log in.
        if (TextUtils.isEmpty(mCommentInput.getText())) {
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, R.string.login_required, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideKeyboard(mCommentInput);

        // push() gives the key locally, so it is stored as the comment id before the write.
        DatabaseReference commentRef = mCommentsRef.push();
        CommentModel comment = new CommentModel();
        comment.setCommentId(commentRef.getKey());
        comment.setPostId(mPost.getPostId());
        comment.setAuthorId(user.getUid());
        comment.setAuthorName(user.getDisplayName());
        comment.setComment(mCommentInput.getText().toString());
        comment.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        commentRef.setValue(comment);

        mCommentInput.setText(null);
        updateCommentsCount(1);
        mCommentsRecycler.smoothScrollToPosition(mAdapter.getItemCount());
    }

    private void updateCommentsCount(final long delta) {
        DatabaseReference commentsCountRef = FirebaseDatabase.getInstance().getReference()
                .child("news_feed/")
                .child(mPost.getPostId())
                .child("commentsCount");
        // The stored count moves with the comments, as likesCount moves with likes in
        // NewsFeedFragment: a new comment adds one, a deleted one subtracts one.
        commentsCountRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // As with likesCount, a post without commentsCount is left untouched.
                if (mutableData.getValue() != null) {
                    mutableData.setValue(mutableData.getValue(Long.class) + delta);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
            }
        });
    }

    @Override
    public void onCommentEdit(CommentModel commentModel) {
        startEdit(this, commentModel);
    }

    @Override
    public void onCommentDelete(final CommentModel commentModel) {
        DialogUtils.showOkCancelDialog(this, getString(R.string.delete_comment),
                getString(R.string.please_confirm_to_delete_comment), getString(R.string.delete),
                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writing null deletes the comment node.
                        mCommentsRef.child(commentModel.getCommentId()).setValue(null);
                        updateCommentsCount(-1);
                    }
                }, null);
    }

    @Override
    public void onUserNameClicked(String key, String name) {
        UserProfileActivity.start(this, key, name);
    }

    @Override
    public void onUserProfilecPictureClicked(String key, String name) {
        UserProfileActivity.start(this, key, name);
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's database listener once the screen is gone.
        if (mAdapter != null) {
            mAdapter.cleanup();
        }
        super.onDestroy();
    }
}
