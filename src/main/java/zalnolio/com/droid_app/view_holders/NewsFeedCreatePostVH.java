/*
 * Routes taps in a post-creation header row to an OnCreateNewPostClickListener. The avatar opens
 * the signed-in user's profile by uid and display name, the prompt text starts a new post, and the
 * camera icon triggers the camera action. The row itself is also registered for clicks, but
 * onClick acts only on the three child views' ids.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnCreateNewPostClickListener;

/**
 * Header row that opens post creation.
 */
public class NewsFeedCreatePostVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView authorImage;
    private ImageView cameraImage;
    private TextView createPostText;
    private OnCreateNewPostClickListener listener;

    public NewsFeedCreatePostVH(View itemView) {
        super(itemView);
        // The child views get their click listeners in initViews; the row itself is registered
        // here.
        initViews(itemView);
        itemView.setOnClickListener(this);
    }

    public void setListener(OnCreateNewPostClickListener listener) {
        this.listener = listener;
    }

    private void initViews(View itemView) {
        this.authorImage = (ImageView) itemView.findViewById(R.id.author_iv);
        this.cameraImage = (ImageView) itemView.findViewById(R.id.create_post_camera_iv);
        this.createPostText = (TextView) itemView.findViewById(R.id.create_new_post_tv);
        this.createPostText.setOnClickListener(this);
        this.authorImage.setOnClickListener(this);
        this.cameraImage.setOnClickListener(this);
    }

    public void onClick(View v) {
        // Without a listener, every tap is ignored.
        if (this.listener != null) {
            if (v.getId() == this.authorImage.getId()) {
                // Reads the current Firebase user at tap time, so a signed-in user is needed for
                // an avatar tap.
                this.listener.onUserNameClicked(FirebaseAuth.getInstance().getCurrentUser().getUid(), FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
            } else if (v.getId() == this.createPostText.getId()) {
                this.listener.onCreateNewPostClicked();
            } else if (v.getId() == this.cameraImage.getId()) {
                this.listener.onCameraClicked();
            }
        }
    }
}
