/*
 * Lets a signed-in user write a new social post, or edit one handed in as the "social_post"
 * argument. onCreate reads that argument, and onViewCreated either sends a signed-out user to
 * login or fills the form. The post menu item then chooses between createPost and updatePost
 * depending on whether an existing post was given. Both convert the model to a map with Jackson
 * and pass it to createPostMap, which fans it out to two database paths written in a single
 * updateChildren call. The activity finishes only after a successful write.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.renvezo.android_video_apps_common.utils.DialogUtils;

import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.models.SocialPostModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CreateNewPostActivityFragment extends PslBaseFragment implements View.OnClickListener {
    /**
     * Null means create mode; it holds the post being edited when one was passed in.
     */
    private SocialPostModel post;
    private TextView authorNameView;
    private ImageView authorImageView;
    private EditText postEditText;


    /**
     * Builds the fragment with no arguments, which leaves post null and puts the screen in create
     * mode.
     */
    @NonNull public static CreateNewPostActivityFragment newInstance() {
        return new CreateNewPostActivityFragment();
    }

    @NonNull public static CreateNewPostActivityFragment newInstance(SocialPostModel socialPost) {
        Bundle arguments = new Bundle();
        // The key must match the one read in onCreate, or edit mode is never entered.
        arguments.putParcelable("social_post", socialPost);
        CreateNewPostActivityFragment fragment = new CreateNewPostActivityFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        // no arguments when creating a new post
        if (getArguments() != null) {
            post = getArguments().getParcelable("social_post");
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_new_post, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            // The views are bound only in the signed-in branch. The dialog's button opens login
            // and finishes the host activity, so the user does not come back to this form.
            DialogUtils.showOkDialog(getActivity(),
                    getString(R.string.login_required),
                    getString(R.string.please_login_to_post_to_the_network), false,
                    (dialog, which) -> {
                        PSLLoginActivity.start(getActivity());
                        getActivity().finish();
                    });
        } else {
            String authorName = FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
            bindViews(view);
            authorNameView.setText(authorName);
            authorNameView.setOnClickListener(this);
            authorImageView.setOnClickListener(this);
            // load avatar
            Glide.with(getActivity()).load(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl())
                    .asBitmap().centerCrop()
                    .into(new BitmapImageViewTarget(authorImageView) {
                        // isActive skips a bitmap that arrives after the target has been cleared.
                        // The loaded bitmap is then wrapped in a circular drawable, so the avatar
                        // shows as a round image.
                        @Override protected void setResource(Bitmap resource) {
                            if (!isActive()) {
                                return;
                            }
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            authorImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            // In edit mode the field starts with the stored text, and it is written back in
            // updatePost.
            if(post!=null){
                postEditText.setText(post.getPostText());
            }
        }
    }

    private void bindViews(View view) {
        authorNameView = (TextView) view.findViewById(R.id.author_name_tv);
        authorImageView = (ImageView) view.findViewById(R.id.author_iv);
        postEditText = (EditText) view.findViewById(R.id.new_post_et);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.create_post_options_menu, menu);
    }

    /**
     * Writes the same value map to two paths in one update: with uid "u1" and key "k1" it gives
     * "/user_posts/u1/k1" and "/news_feed/k1/". The current user must be signed in, since getUid
     * is called on it directly.
     */
    @NonNull public static Map<String, Object> createPostMap(Context context, HashMap<String, Object> postValues,
                                                             String postKey) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("/user_posts/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + postKey, postValues);
        childUpdates.put("/news_feed/" + postKey + "/", postValues);
        return childUpdates;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.post_options_menu) {
            // Empty text consumes the click and saves nothing.
            if (TextUtils.isEmpty(postEditText.getText())) {
                return true;
            }
            if (post == null) {
                createPost();
            } else {
                updatePost();
            }
        }
        // Reached after create or update as well. The database write is asynchronous, so the
        // screen stays open until its callback runs.
        return super.onOptionsItemSelected(item);
    }

    private void updatePost() {
        // The held post is changed in place before the conversion, so the map carries the new text
        // with all other stored fields.
        post.setPostText(postEditText.getText().toString());
        HashMap<String, Object> postMap = new ObjectMapper().convertValue(post, HashMap.class);
        // Reusing the stored post id makes both paths overwrite the existing post nodes instead of
        // creating new ones.
        Map<String, Object> childUpdates = createPostMap(getActivity(), postMap, post.getPostId());
        FirebaseDatabase.getInstance().getReference().updateChildren(childUpdates).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Only a successful write closes the screen. A failure leaves the form
                            // open and shows no message.
                            getActivity().finish();
                            Toast.makeText(getActivity(), R.string.post_updated, Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    private void createPost() {
        // push() only generates a new unique child key under news_feed; nothing is written here.
        // The key serves as the post id and as the path segment for both writes.
        DatabaseReference ref =
                FirebaseDatabase.getInstance().getReference().child("news_feed/").push();
        SocialPostModel socialPostModel = new SocialPostModel();
        Uri photoUrl = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
        // A user without a profile photo gets a null image URL.
        socialPostModel.setAuthorImageUrl(photoUrl != null ? photoUrl.toString() : null);
        socialPostModel.setAuthorName(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        socialPostModel.setPostText(postEditText.getText().toString());
        socialPostModel.setAuthorId(FirebaseAuth.getInstance().getCurrentUser().getUid());
        socialPostModel.setPostTime(Calendar.getInstance().getTimeInMillis());
        // The value is the post time negated, e.g. 1000 becomes -1000, so ordering ascending on it
        // lists newer posts first.
        socialPostModel.setNegativePostTime(-socialPostModel.getPostTime());
        socialPostModel.setPostId(ref.getKey());


        // The map's keys come from the model's bean properties, and those keys are what is stored
        // under both paths.
        HashMap<String, Object> postMap = new ObjectMapper().convertValue(socialPostModel, HashMap.class);
        Map<String, Object> childUpdates = createPostMap(getActivity(), postMap, ref.getKey());
        FirebaseDatabase.getInstance().getReference().updateChildren(childUpdates).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            getActivity().finish();
                            Toast.makeText(getActivity(), R.string.posted_to_social_network, Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Both author views do the same thing: they open the current user's own profile.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.author_iv) {

            UserProfileActivity.start(getActivity(),
                    FirebaseAuth.getInstance().getCurrentUser().getUid(),
                    FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        } else if (v.getId() == R.id.author_name_tv) {

            UserProfileActivity.start(getActivity(),
                    FirebaseAuth.getInstance().getCurrentUser().getUid(),
                    FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        }
    }
}
