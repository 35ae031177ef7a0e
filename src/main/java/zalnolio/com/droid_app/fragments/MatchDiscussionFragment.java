/*
 * Shows a live list of match comments stored under match_discussion/<matchId> in Firebase Realtime
 * Database and lets the signed-in user post and delete them. newInstance packs the team names and
 * match id into the arguments, and onCreate reads them back. onViewCreated binds the views, then
 * builds a FirebaseRecyclerAdapter over that node and a separate one-child query whose listener
 * only switches the empty/loading message. Posting pushes a new child, and deletion clears a child
 * after a confirmation dialog; row view holders reach the fragment through
 * GroupDiscussionCommentListener. onDestroyView detaches both listeners.
 */
package zalnolio.com.droid_app.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.DialogUtils;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.GroupDiscussionCommentListener;
import zalnolio.com.droid_app.models.GroupChatModel;
import zalnolio.com.droid_app.view_holders.GroupChatItemViewHolder;

import java.util.Calendar;

/**
 * Discussion or comments related to Match
 */

public class MatchDiscussionFragment extends PslBaseFragment implements View.OnClickListener,
        GroupDiscussionCommentListener{
    /**
     * Kept as a field so onCancelled can read its item count, sendComment can scroll to its end
     * and onDestroyView can call cleanup on it.
     */
    private FirebaseRecyclerAdapter<GroupChatModel, GroupChatItemViewHolder> commentsAdapter;
    private String team1Name;
    private String team2Name;
    /**
     * Read from the arguments in onCreate; selects the database child used for the list, the
     * empty-check query, new posts and deletes.
     */
    private String matchId;

    private RecyclerView commentsRecycler;
    private ImageView profileImage;
    private EditText commentInput;
    private View postButton;
    private TextView emptyMessage;
    /**
     * Held so onDestroyView can remove commentsListener from the same query object it was added
     * to.
     */
    private Query commentsQuery;

    /**
     * Attached to commentsQuery, which is limited to the first child, so a snapshot holds at most
     * one comment: a count of 0 means the discussion is empty, and 1 means at least one comment
     * exists.
     */
    ValueEventListener commentsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (isActive()) {
                // Example: with no comments under the match the count is 0, so the
                // start-discussion prompt replaces the loading text; once one comment exists the
                // message is hidden.
                if (dataSnapshot != null && dataSnapshot.getChildren() != null && dataSnapshot.getChildrenCount() != 0) {
                    emptyMessage.setVisibility(View.GONE);
                }else {
                    emptyMessage.setText(getString(R.string.start_discussino_about_the_match));
                    emptyMessage.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // The error text is shown only when the adapter has no rows, so comments already on
            // screen stay visible and the message is left alone.
            if (commentsAdapter != null) {
                if (commentsAdapter.getItemCount() == 0) {
                    emptyMessage.setText(getString(R.string.error_occurred_while_loading_comments));
                    emptyMessage.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * The keys "team1Name", "team2Name" and "matchID" must match those read in onCreate, because
     * the arguments Bundle is how the values survive the fragment being recreated.
     */
    public static MatchDiscussionFragment newInstance(String team1Name, String team2Name,
                                                      String matchID){
        Bundle bundle = new Bundle();
        bundle.putString("team1Name",team1Name);
        bundle.putString("team2Name",team2Name);
        bundle.putString("matchID",matchID);

        MatchDiscussionFragment matchDiscussionFragment = new MatchDiscussionFragment();
        matchDiscussionFragment.setArguments(bundle);

        return matchDiscussionFragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so all inputs go
     * through the arguments set in newInstance.
     */
    public MatchDiscussionFragment(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance; a bare
        // constructor call makes these reads throw.
        team1Name = getArguments().getString("team1Name");
        team2Name = getArguments().getString("team2Name");
        matchId = getArguments().getString("matchID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_discussion,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // The adapter listens to the whole match_discussion/<matchId> node and shows one row per
        // child, in key order; push keys sort by creation time, so this gives oldest to newest.
        FirebaseRecyclerAdapter<GroupChatModel, GroupChatItemViewHolder> adapter = new FirebaseRecyclerAdapter<GroupChatModel, GroupChatItemViewHolder>(
                GroupChatModel.class,
                R.layout.post_comment_list_item_layout,
                GroupChatItemViewHolder.class,
                FirebaseDatabase.getInstance().getReference().child("match_discussion").child(matchId)) {

            @Override
            public GroupChatItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            public GroupChatItemViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
                GroupChatItemViewHolder viewHolder =
                new GroupChatItemViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.post_comment_list_item_layout, parent, false));
                viewHolder.setGroupDiscussionCommentListener(MatchDiscussionFragment.this);
                return viewHolder;
            }

            @Override
            protected void populateViewHolder(GroupChatItemViewHolder viewHolder, GroupChatModel chatModel, int position) {
                populateItem(viewHolder,chatModel,position);
            }

            protected void populateItem(GroupChatItemViewHolder viewHolder, GroupChatModel model, final int position) {
                viewHolder.setData(model);
            }
        };

        commentsAdapter = adapter;

        // The loading text stays until commentsListener first reports, when it is hidden or
        // replaced.
        emptyMessage.setVisibility(View.VISIBLE);
        emptyMessage.setText(getString(R.string.loading_please_wait));

        // limitToFirst(1) lets the empty check fetch at most one comment rather than the whole
        // discussion.
        commentsQuery = FirebaseDatabase.getInstance().getReference().child("match_discussion")
                .child(matchId)
                .limitToFirst(1);
        commentsQuery.addValueEventListener(commentsListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end anchors the list to the bottom, so the newest comments are visible
        // first, as in a chat.
        layoutManager.setStackFromEnd(true);
        commentsRecycler.setLayoutManager(layoutManager);

        commentsRecycler.setAdapter(adapter);

        commentsRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a shrinking layout triggers the scroll; for example, bottom going from 1800
                // to 1100 when the soft keyboard opens. After a 100 ms delay the list scrolls to
                // its last row so the latest comment stays above the input.
                if(bottom < oldBottom){
                    commentsRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                commentsRecycler.smoothScrollToPosition(commentsRecycler.getAdapter().getItemCount()-1);
                            } catch (Exception e) {
                            }
                        }
                    },100);
                }
            }
        });

        // The avatar loads only for a signed-in user; Glide decodes the photo URL to a bitmap and
        // center-crops it, and setResource turns it into a circular drawable.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            Glide.with(getActivity())
                    .load(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl())
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(profileImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The bitmap arrives asynchronously, so the activity resources and the
                            // image view are touched only while isActive() holds.
                            if(isActive()) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                profileImage.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    /**
     * Must run before the adapter and listeners are set up, since their callbacks use emptyMessage
     * and commentsRecycler. onClick tells the two registered views apart by comparing view ids.
     */
    private void bindViews(View view){
        commentsRecycler = (RecyclerView) view.findViewById(R.id.comments_rv);
        profileImage = (ImageView) view.findViewById(R.id.profile_picture_iv);
        commentInput = (EditText) view.findViewById(R.id.comment_et);
        postButton = view.findViewById(R.id.post_v);
        emptyMessage = (TextView) view.findViewById(R.id.empty_message);

        postButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (postButton.getId() == view.getId()) {
            sendComment();
        }else if(profileImage.getId() == view.getId()){
        }
    }

    /**
     * Blank input does nothing. A signed-out user gets a login toast, and an offline user gets a
     * toast with the text kept. Otherwise the keyboard is hidden and the input is cleared after
     * its text has been captured in comment.
     */
    private void sendComment(){
        if(!TextUtils.isEmpty(commentInput.getText())){
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                Toast.makeText(getActivity(), getString(R.string.login_required), Toast.LENGTH_SHORT).show();
            } else if (AppUtils.isOnline(getActivity())) {
                AppUtils.hideKeyboard(commentInput);

                String comment = commentInput.getText().toString();
                commentInput.setText(null);

                // Create new comment object
                DatabaseReference commentRef = FirebaseDatabase.getInstance().getReference()
                        .child("match_discussion")
                        .child(matchId).push();

                // push() creates the key locally, so messageId is known before the write;
                // onCommentDeleteListener later uses the same key to remove this child.
                GroupChatModel comm = new GroupChatModel();

                comm.setAuthorName(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                comm.setAuthorId(FirebaseAuth.getInstance().getCurrentUser().getUid());
                comm.setMessage(comment);
                comm.setMessageId(commentRef.getKey());
                comm.setTimeStamp();
                // Device time in milliseconds is stored next to the separate timestamp that
                // setTimeStamp sets.
                comm.setLocaleTimeStamp(Calendar.getInstance().getTimeInMillis());

                // No completion callback is attached; the new child shows up in the list through
                // the adapter's own listener on the same node.
                commentRef.setValue(comm);

                // Targets the position equal to the current count, which is where the new comment
                // will appear once it is added.
                commentsRecycler.smoothScrollToPosition(commentsAdapter.getItemCount());
            } else {
                Toast.makeText(getActivity(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Both the adapter's and the query's listeners must be removed or they keep receiving
        // database events after the view is destroyed.
        if (commentsAdapter != null) commentsAdapter.cleanup();
        if (commentsQuery != null) commentsQuery.removeEventListener(commentsListener);
        super.onDestroyView();
    }

    @Override
    public void onCommentDeleteListener(final GroupChatModel comment) {
        // Called from a row's view holder. The delete runs only when the positive button is
        // pressed; cancel passes no listener. Setting the child at the comment's messageId to null
        // removes it, and the adapter and the empty-check query then update the list and message.
        DialogUtils.showOkCancelDialog(getActivity(), getString(R.string.delete_comment), getString(R.string.please_confirm_to_delete_comment),
                getString(R.string.delete), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FirebaseDatabase.getInstance().getReference()
                                .child("match_discussion")
                                .child(matchId)
                                .child(comment.getMessageId())
                                .setValue(null);
                    }
                }, null);
    }
}
