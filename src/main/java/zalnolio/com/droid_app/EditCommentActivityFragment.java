/*
 * Lets the signed-in user edit one of their comments and write it back to the Firebase Realtime
 * Database. The comment arrives as a Parcelable argument from newInstance and is read into a field
 * in onCreate. onViewCreated then binds the views, pre-fills the text and loads the user's photo
 * into a circular image. Update copies the edited text and the current time into the model,
 * converts it to a map and writes it under post_comments keyed by post and comment id. Cancel with
 * unsaved changes opens a confirmation dialog.
 */
package zalnolio.com.droid_app;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.models.CommentModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Must be created through newInstance, because onCreate reads the comment from the arguments
 * bundle without a null check.
 */
public class EditCommentActivityFragment extends PslBaseFragment implements View.OnClickListener{

    /**
     * Edited in place on update, so getComment returns the saved text until then. Cancel relies on
     * that to detect changes.
     */
    private CommentModel comment;

    private ImageView authorImage;
    private EditText commentInput;
    private Button updateButton;
    private Button cancelButton;


    public EditCommentActivityFragment() { }

    public static EditCommentActivityFragment newInstance(CommentModel comment) {
        Bundle args = new Bundle();
        args.putParcelable("comment_model", comment);
        EditCommentActivityFragment fragment = new EditCommentActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance uses, "comment_model".
        comment = getArguments().getParcelable("comment_model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // After the text is pre-filled, the cursor is placed at its end so typing continues the
        // existing comment.
        commentInput.setText(comment.getComment());
        commentInput.setSelection(commentInput.getText().length());
        // The photo comes from the current Firebase user, so a user must be signed in, or
        // getCurrentUser returns null and this line throws.
        Glide
                .with(getActivity())
                .load(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl())
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(authorImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The image may arrive after the fragment has left its activity. The check
                        // stops getActivity().getResources() from being reached then.
                        if (isActive()) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            authorImage.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }

    private void bindViews(View view) {
        authorImage = (ImageView) view.findViewById(R.id.author_iv);
        commentInput = (EditText) view.findViewById(R.id.edit_comment_et);
        updateButton = (Button) view.findViewById(R.id.update_bt);
        cancelButton = (Button) view.findViewById(R.id.cancel_bt);
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == updateButton.getId()) {
            // The text and timestamp are written into the model before conversion, so the map sent
            // to the database carries both.
            comment.setComment(commentInput.getText().toString());
            comment.setUpdateTime(Calendar.getInstance().getTimeInMillis());
            ObjectMapper mapper = new ObjectMapper();
            // Jackson maps the model's bean properties to a plain map that the database's
            // updateChildren accepts.
            HashMap<String, Object> commentMap = mapper.convertValue(comment, HashMap.class);
            Map<String, Object> childUpdates = buildUpdateMap(commentMap);
            // updateChildren on the root reference writes every entry of the map at the path given
            // by its key. It replaces the whole comment node with the new map.
            FirebaseDatabase.getInstance().getReference().updateChildren(childUpdates)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (!task.isSuccessful()) {
                                task.getException();
                                Log.i("", "");
                            }
                        }
                    });
            // The activity closes right away, without waiting for the write's completion callback.
            getActivity().finish();
        } else if (v.getId() == cancelButton.getId()){
            // The edited text is compared with the unchanged model text. If they match, Cancel
            // does nothing. Otherwise a dialog offers to keep editing, update or discard, and only
            // discard closes the activity.
            if (!comment.getComment().equals(commentInput.getText().toString())) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.comment_not_saved)
                        .setMessage(R.string.comment_not_saved_dialog_description)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNeutralButton(R.string.discard, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        }).show();
            }
        } else if (v.getId() == authorImage.getId()) {
            UserProfileActivity.start(getActivity(), FirebaseAuth.getInstance().getCurrentUser().getUid(), FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        }
    }

    @NonNull
    private Map<String, Object> buildUpdateMap(HashMap<String, Object> commentMap) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("/post_comments/" + comment.getPostId() + "/" + comment.getCommentId(), commentMap);
        return childUpdates;
    }
}
