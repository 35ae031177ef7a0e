/*
 * Shows the shared news feed as a vertical list bound live to the news_feed database node, under a
 * header with the signed-in user's round avatar and two entry points for writing a post. Each
 * row's view holder reports taps back to this fragment, which routes them: a like toggles a
 * per-user entry under post_likers and then adjusts the post's likesCount, a comment tap opens the
 * comments screen, and the overflow menu offers edit and delete to the post's author. The adapter
 * is built in onViewCreated and cleaned up in onDestroyView, and several actions check
 * FirebaseAuth's current user first.
 */
package zalnolio.com.droid_app.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.renvezo.android_video_apps_common.utils.DialogUtils;

import zalnolio.com.droid_app.CreateNewPostActivity;
import zalnolio.com.droid_app.CreateNewPostActivityFragment;
import zalnolio.com.droid_app.PostCommentsActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.UserProfileActivity;
import zalnolio.com.droid_app.interfaces.OnCreateNewPostClickListener;
import zalnolio.com.droid_app.interfaces.OnSocialPostClickListener;
import zalnolio.com.droid_app.models.SocialPostModel;
import zalnolio.com.droid_app.view_holders.NewsFeedItemVH;

import java.util.Map;

/**
 * NewsFeed fragment
 */
public class NewsFeedFragment extends PslBaseFragment implements View.OnClickListener,
        OnCreateNewPostClickListener, OnSocialPostClickListener {

    /**
     * The view references stay null until onViewCreated looks them up; feedAdapter is built there
     * too and is what onDestroyView cleans up.
     */
    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter<SocialPostModel,NewsFeedItemVH> feedAdapter;
    private ImageView authorImageView;
    private View createNewPostView;
    private View createPostCameraView;
    private BottomSheetLayout bottomSheet;

    public NewsFeedFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle for this fragment even
     * though nothing is stored in it.
     */
    public static NewsFeedFragment newInstance() {
        Bundle args = new Bundle();
        NewsFeedFragment fragment = new NewsFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_news_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wiring happens here, once the inflated view exists; the three header views share this
        // fragment as their click listener, and onClick tells them apart by id.
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
        authorImageView = (ImageView)view.findViewById(R.id.author_iv);
        createNewPostView = view.findViewById(R.id.create_new_post_tv);
        createPostCameraView = view.findViewById(R.id.create_post_camera_iv);
        bottomSheet = (BottomSheetLayout)view.findViewById(R.id.bottomsheet);


        authorImageView.setOnClickListener(this);
        createNewPostView.setOnClickListener(this);
        createPostCameraView.setOnClickListener(this);

        // The adapter listens to news_feed, maps each child to a SocialPostModel and inflates
        // news_feed_text_list_item for each row, keeping the list in step as children are added,
        // changed or removed.
        feedAdapter = new FirebaseRecyclerAdapter<SocialPostModel, NewsFeedItemVH>(
                SocialPostModel.class,
                R.layout.news_feed_text_list_item,
                NewsFeedItemVH.class,
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("news_feed/"))
        {
            // Holds the most recently created holder; each new holder replaces it.
            NewsFeedItemVH itemViewHolder;

            @Override
            public NewsFeedItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
                // Delegates to createItemViewHolder, so each holder has this fragment as its click
                // listener before the adapter binds it.
                return createItemViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(NewsFeedItemVH viewHolder, SocialPostModel model, int position) {
                bindItem(viewHolder, model, position);
            }

            public NewsFeedItemVH createItemViewHolder(ViewGroup parent, int viewType) {
                // super.onCreateViewHolder builds the holder from the layout and class given to
                // the constructor; the listener set next is what routes like, comment and menu
                // taps back to NewsFeedFragment.
                itemViewHolder = super.onCreateViewHolder(parent, viewType);
                itemViewHolder.setOnSocialPostClickListener(NewsFeedFragment.this);

                return itemViewHolder;
            }

            protected void bindItem(NewsFeedItemVH viewHolder, SocialPostModel model, int position) {
                // populateViewHolder calls this for each row that is shown or rebound, passing the
                // model at that position.
                viewHolder.setData(model);
            }
        };

        // Vertical and not reversed, so rows appear top to bottom in the adapter's order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(feedAdapter);

        // The avatar is loaded only for a signed-in user; otherwise the image view keeps whatever
        // the layout gives it.
        if(FirebaseAuth.getInstance().getCurrentUser() != null) {
            Glide.with(getActivity())
                    .load(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl())
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(authorImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Glide can deliver the bitmap after the fragment has left the screen,
                            // when getActivity() may be null; the base class's isActive() check
                            // guards the getResources() call below.
                            if (isActive()) {
                                RoundedBitmapDrawable circularBitmapDrawable
                                        = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                // setCircular clips the centre-cropped bitmap to a circle, giving
                                // the round avatar.
                                circularBitmapDrawable.setCircular(true);
                                authorImageView.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }
    }

    /**
     * Both OnCreateNewPostClickListener callbacks open the same post editor with no post argument.
     */
    @Override
    public void onCreateNewPostClicked() {
        CreateNewPostActivity.start(getActivity());
    }

    @Override
    public void onCameraClicked() {
        CreateNewPostActivity.start(getActivity());
    }

    @Override
    public void onClick(View view) {
        // The avatar opens the signed-in user's own profile by uid and display name, and a
        // signed-out user gets a toast instead; both create-post views start the editor with no
        // post argument.
        if(view.getId() == R.id.author_iv) {
            if(FirebaseAuth.getInstance().getCurrentUser() == null) {
                Toast.makeText(getActivity(), R.string.login_required, Toast.LENGTH_SHORT).show();
                return;
            }
            UserProfileActivity.start(getActivity(), FirebaseAuth.getInstance().getCurrentUser().getUid(),
                    FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        } else if(view.getId() == R.id.create_new_post_tv) {
            CreateNewPostActivity.start(getActivity());
        } else if(view.getId() == R.id.create_post_camera_iv) {
            CreateNewPostActivity.start(getActivity());
        }
    }

    @Override
    public void onPostOverflowMenuClicked(final SocialPostModel model) {
        showPostOptionsMenu(model);
    }

    @Override
    public void onLikeClicked(final SocialPostModel model) {
        if(FirebaseAuth.getInstance().getCurrentUser() == null) {
            Toast.makeText(getActivity(), R.string.login_required, Toast.LENGTH_SHORT).show();
        } else {
            // The likers entry sits at post_likers/postId/uid, so each user has at most one entry
            // per post.
            DatabaseReference postLikesRef = FirebaseDatabase.getInstance().getReference()
                    .child("post_likers/")
                    .child(model.getPostId())
                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
            // Keeps this likers path mirrored locally, so its transactions can start from the local
            // copy.
            postLikesRef.keepSynced(true);
            // The likers entry is toggled in a transaction, so a second quick tap sees the first
            // one's change, and the count follows only a committed toggle.
            postLikesRef.runTransaction(new Transaction.Handler() {
                // Set inside doTransaction and read in onComplete; doTransaction can run more than
                // once, so onComplete sees the value from its last run.
                boolean isLike;

                @Override
                public Transaction.Result doTransaction(MutableData mutableData) {
                    // A missing entry means not yet liked, so it is written as the user's display
                    // name; an existing entry is written as null, which deletes it.
                    isLike = mutableData.getValue() == null;
                    mutableData.setValue(isLike ? FirebaseAuth.getInstance().getCurrentUser().getDisplayName() : null);
                    return Transaction.success(mutableData);
                }

                @Override
                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                    // An aborted or failed transaction leaves likesCount untouched, and
                    // databaseError is not reported.
                    if(committed) {
                        updateLikesCount(model, isLike);
                    }
                }
            });
        }
    }

    private void updateLikesCount(final SocialPostModel model, final boolean isLike) {
        DatabaseReference likesCountRef = FirebaseDatabase.getInstance().getReference()
                .child("news_feed/")
                .child(model.getPostId())
                .child("likesCount");
        // The stored count follows the likers entry that onLikeClicked toggled: a like adds one to
        // likesCount, an unlike subtracts one. For example, a count of 5 becomes 6 on like and 4 on
        // unlike.
        likesCountRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // When likesCount does not exist yet, the value is left untouched, yet the
                // transaction still reports success.
                if(mutableData.getValue() != null) {
                    // Reads the stored whole number as a Long; the ++ and -- below unbox it and
                    // box the result again.
                    Long value = mutableData.getValue(Long.class);

                    if(isLike) {
                        ++value;
                    } else {
                        --value;
                    }

                    mutableData.setValue(value);
                }

                return Transaction.success(mutableData);
            }

            // The result of the count update is not used.
            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {

            }
        });
    }

    @Override
    public void onCommentClicked(SocialPostModel model) {
        // Hands the whole model to the comments screen.
        PostCommentsActivity.start(getActivity(), model);
    }

    @Override
    public void onShareClicked(SocialPostModel model) {

    }

    /**
     * Builds a list-style bottom sheet whose items depend on who owns the post; its click handler
     * closes the sheet first, then acts on the chosen item.
     */
    private void showPostOptionsMenu(final SocialPostModel model) {
        MenuSheetView menuSheetView = new MenuSheetView(getActivity(),
                MenuSheetView.MenuType.LIST, getString(R.string.post_options), new MenuSheetView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Closing before acting means the sheet is already gone when the editor or the
                // delete dialog comes up.
                if(bottomSheet.isSheetShowing()) {
                    bottomSheet.dismissSheet();
                }

                if(item.getItemId() == R.id.report_problem_item) {

                } else if(item.getItemId() == R.id.turn_notifications_on_off_item) {

                } else if(item.getItemId() == R.id.edit_post_item) {
                    editPost(model);
                } else if(item.getItemId() == R.id.delete_post) {
                    deletePost(model);
                }
                return true;
            }
        });

        // Ownership compares the post's authorId with the current uid; a signed-out user gets the
        // non-owner menu.
        if(FirebaseAuth.getInstance().getCurrentUser() != null &&
                model.getAuthorId().equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
            //owner of post
            menuSheetView.inflateMenu(R.menu.owner_post_options_menu);
        } else {
            //not owner of post
            menuSheetView.inflateMenu(R.menu.non_owner_post_options_menu);
        }
        bottomSheet.showWithSheetView(menuSheetView);
    }

    private void editPost(SocialPostModel model) {
        // Repeats the author check, so only the author's own posts reach the editor, which is
        // given the model to edit.
        if(!model.getAuthorId().equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
            return;
        }

        CreateNewPostActivity.start(getActivity(), model);
    }

    private void deletePost(final SocialPostModel model) {
        // Same author check as editPost; nothing is written until the user confirms in the
        // OK/Cancel dialog.
        if(!model.getAuthorId().equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
            return;
        }

        DialogUtils.showOkCancelDialog(getActivity(),
                getString(R.string.delete_post_question),
                getString(R.string.please_confirm_if_you_want_to_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Builds one multi-path update: the map createPostMap returns for this
                        // post id, with null as its second argument, plus null at the post's
                        // comments and likers nodes. updateChildren applies every path in a single
                        // write, and a null value deletes its path, so the post's comments and
                        // likers are removed in the same write as the rest of the map.
                        Map<String, Object> objectMap = CreateNewPostActivityFragment.createPostMap(getActivity(),
                                null, model.getPostId());
                        objectMap.put("/post_comments/" + model.getPostId() + "/", null);
                        objectMap.put("/post_likers/" + model.getPostId() + "/", null);
                        FirebaseDatabase.getInstance()
                                .getReference().updateChildren(objectMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The confirmation toast appears only when the update succeeds and
                                // the screen is still there. A failure shows nothing.
                                if(task.isSuccessful() && isActive()) {
                                    Toast.makeText(getActivity(), R.string.post_deleted_successfully, Toast.LENGTH_SHORT).show();
                                }


                            }
                        });
                    }
                }, null, getString(R.string.delete), getString(R.string.cancel));
    }

    @Override
    public void onDestroyView() {
        if(feedAdapter != null) {
            // Stops the adapter's database listeners before the view is destroyed, so no more
            // feed changes are delivered to it.
            feedAdapter.cleanup();
        }
        // super runs only after cleanup, so the adapter is stopped while the view still exists.
        super.onDestroyView();
    }
}
