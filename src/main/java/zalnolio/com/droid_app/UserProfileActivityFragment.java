/*
 * Shows a user's profile by reading users/<authorId> from the database once and filling in a name,
 * an optional location and a circular avatar. newInstance stores the author id and name in the
 * arguments, and onCreate copies them into fields. onViewCreated binds the views before issuing
 * the read, since the callback writes to them. Results are applied only while isActive() reports
 * true.
 */
package zalnolio.com.droid_app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.models.PslUser;

public class UserProfileActivityFragment extends PslBaseFragment {

    private String authorId;
    private ImageView profileImage;
    private TextView nameText;
    private TextView locationText;
    private String authorName;

    public static UserProfileActivityFragment newInstance(String authorId, String authorName) {
        Bundle args = new Bundle();
        args.putString("author_id", authorId);
        args.putString("author_name", authorName);

        UserProfileActivityFragment fragment = new UserProfileActivityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come only from newInstance, and these keys must match the ones it writes.
        this.authorName = getArguments().getString("author_name");
        this.authorId = getArguments().getString("author_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // addListenerForSingleValueEvent delivers one snapshot and then removes the listener, so
        // later profile edits do not update this screen.
        FirebaseDatabase.getInstance().getReference().child("users").child(authorId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (isActive()) {
                    // A missing node gives a null value and leaves the views untouched with no
                    // message; the error toast below is reached only when mapping to PslUser
                    // returns null.
                    if (dataSnapshot != null && dataSnapshot.getValue() != null) {
                        PslUser user = dataSnapshot.getValue(PslUser.class);


                        if (user == null) {
                            Toast.makeText(getActivity(), R.string.error_loading_profile, Toast.LENGTH_SHORT).show();

                        } else {
                            nameText.setText(user.getName());
                            // A missing location hides its view.
                            if (user.getLocation() == null) {
                                locationText.setVisibility(View.GONE);
                            } else {
                                locationText.setText(user.getLocation().getName());
                            }
                            // Glide decodes the image as a center-cropped bitmap, and setResource
                            // wraps it in a RoundedBitmapDrawable with setCircular(true), so the
                            // avatar displays as a circle.
                            Glide.with(profileImage.getContext()).load(user.getProfileImageLink()).asBitmap().centerCrop().into(new BitmapImageViewTarget(profileImage) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(profileImage.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    profileImage.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (isActive()) {
                }
            }
        });
    }

    /**
     * Looks up the three views the callback fills; their ids must exist in fragment_user_profile.
     */
    private void bindViews(View view) {
        profileImage = (ImageView) view.findViewById(R.id.profile_picture_iv);
        nameText = (TextView) view.findViewById(R.id.username_tv);
        locationText = (TextView) view.findViewById(R.id.location_tv);
    }
}
