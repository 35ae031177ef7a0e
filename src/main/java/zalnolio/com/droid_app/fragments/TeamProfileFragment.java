/*
 * Shows one team's profile read from the Firebase Realtime Database. newInstance stores the team
 * id in the arguments, onCreate reads it back, and onCreateView inflates the layout and caches the
 * views through findViews, so both must run before onViewCreated starts the single read of
 * TeamProfile/<teamId>/TeamProfile. That result is mapped to FirebaseTeamProfile and fills the
 * name, type, HTML description, flag image, coach and, for one team type, the T20 captain. Each
 * person's photo takes a second one-shot read in loadPlayerImage, and Glide loads the URL it finds
 * and draws it as a circle. Every database callback returns early when isActive() is false.
 */
package zalnolio.com.droid_app.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.FirebaseTeamProfile;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TeamProfileFragment extends PslBaseFragment{

    public TeamProfileFragment() {

    }

    /**
     * View references set by findViews; they stay null until onCreateView has run, so nothing may
     * touch them earlier.
     */
    private TextView teamNameTv;
    private ImageView teamImageView;
    private TextView teamTypeTv;

    private HtmlTextView teamDescriptionTv;

    private LinearLayout testCaptainContainer;
    private ImageView testCaptainImageView;
    private TextView testCaptainNameTv;

    private LinearLayout odiCaptainContainer;
    private ImageView odiCaptainImageView;
    private TextView odiCaptainNameTv;

    private LinearLayout t20CaptainContainer;
    private ImageView t20CaptainImageView;
    private TextView t20CaptainNameTv;

    private LinearLayout coachContainer;
    private ImageView coachImageView;
    private TextView coachTv;

    /**
     * Key into the TeamProfile node, set once in onCreate from the arguments.
     */
    private String teamId;
    /**
     * Last profile decoded in onDataChange; it stays null when the node is empty or decodes to
     * nothing.
     */
    private FirebaseTeamProfile teamProfile;

    /**
     * The key "Team_id_key" must match the one onCreate reads, and a fragment made with the plain
     * constructor has no arguments, so getArguments() returns null in onCreate; create instances
     * here.
     */
    public static TeamProfileFragment newInstance(String teamId){
        Bundle args = new Bundle();
        args.putString("Team_id_key",teamId);
        TeamProfileFragment fragment = new TeamProfileFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void findViews(View view) {
        teamNameTv = view.findViewById(R.id.team_name_tv);
        teamImageView = view.findViewById(R.id.teamIV);
        teamTypeTv = view.findViewById(R.id.team_type_tv);

        teamDescriptionTv = view.findViewById(R.id.team_description_tv);

        testCaptainContainer = view.findViewById(R.id.test_captain_container);
        testCaptainImageView = view.findViewById(R.id.test_captain_iv);
        testCaptainNameTv = view.findViewById(R.id.test_captain_name_tv);

        odiCaptainContainer = view.findViewById(R.id.odi_captain_container);
        odiCaptainImageView = view.findViewById(R.id.odi_captain_iv);
        odiCaptainNameTv = view.findViewById(R.id.odi_captain_name_tv);

        t20CaptainContainer = view.findViewById(R.id.t20_captain_container);
        t20CaptainImageView = view.findViewById(R.id.t20_captain_iv);
        t20CaptainNameTv = view.findViewById(R.id.t20_captain_name_tv);

        coachContainer = view.findViewById(R.id.coach_container);
        coachImageView = view.findViewById(R.id.coach_iv);
        coachTv = view.findViewById(R.id.coach_tv);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        teamId = getArguments().getString("Team_id_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_profile,container,false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        // keepSynced(true) keeps this path mirrored in the local cache, so the single read below
        // can be answered from disk while offline.
        database.child("TeamProfile").child(teamId).child("TeamProfile").keepSynced(true);
        // A single-value listener fires once and then detaches, so later edits to the profile do
        // not refresh the screen.
        database.child("TeamProfile").child(teamId).child("TeamProfile").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Results arriving while isActive() is false are dropped before any view is
                // touched.
                if(!isActive()){
                    return;
                }

                // A missing node or one with no children leaves every view as inflated.
                if(dataSnapshot ==null || dataSnapshot.getChildren() ==null || dataSnapshot.getChildrenCount() ==0){
                    return;
                }

                try {
                    teamProfile = dataSnapshot.getValue(FirebaseTeamProfile.class);
                }
                catch (Exception e){
                    teamProfile = dataSnapshot.getValue(FirebaseTeamProfile.class);
                }

                if(teamProfile !=null) {
                    teamNameTv.setText(teamProfile.getTeamName());
                    teamTypeTv.setText(teamProfile.getTeamType());
                    // setHtml renders the description's markup instead of showing the tags as
                    // text.
                    teamDescriptionTv.setHtml(teamProfile.getDescription());

                    try {
                        // getFlagId maps the team name to a drawable id; any exception from the
                        // lookup or from setImageResource is printed and the image keeps what the
                        // layout set.
                        teamImageView.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(teamProfile.getTeamName())));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    // The coach row is filled only when a coach object exists, and its photo is
                    // keyed by the coach's person id.
                    if (teamProfile.getCoach() != null) {
                        coachTv.setText(teamProfile.getCoach().getFirstName() + " " + teamProfile.getCoach().getLastName());
                        loadPlayerImage(teamProfile.getCoach().getPersonid(), coachImageView);
                    }

                    // Only this exact type string shows a captain: the first entry of the captain
                    // list goes in the T20 row and the Test and ODI rows are hidden; for any other
                    // type all three rows keep their layout visibility and no captain is loaded.
                    if (teamProfile.getTeamType().equals("DomesticT20Mens, IPL")) {
                        t20CaptainNameTv.setText(teamProfile.getCaptain().get(0).getFirstName() + " " + teamProfile.getCaptain().get(0).getLastName());
                        loadPlayerImage(teamProfile.getCaptain().get(0).getPersonid(), t20CaptainImageView);

                        t20CaptainContainer.setVisibility(View.VISIBLE);
                        odiCaptainContainer.setVisibility(View.GONE);
                        testCaptainContainer.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Cancellation does nothing past the isActive() check, so the views stay as
                // inflated.
                if(!isActive()){
                    return;
                }
            }
        });

    }

    /**
     * Reads PlayersProfile/<playerId>/PersonalDetails/PlayerLargeImgName as one string URL and
     * loads it into the given view; each call runs on its own, so the coach and captain photos
     * load independently.
     */
    private void loadPlayerImage(String playerId, final ImageView imageView) {

        FirebaseDatabase.getInstance().getReference().child("PlayersProfile")
                .child(playerId + "")
                .child("PersonalDetails")
                .child("PlayerLargeImgName")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(!isActive()){
                            return;
                        }
                        // With no stored image name the view keeps its current image.
                        if (dataSnapshot == null || dataSnapshot.getValue() == null) {
                            return;
                        }

                        String playerImageUrl = dataSnapshot.getValue(String.class);
                        // Glide runs only after the isActive() check, and centerCrop crops the
                        // bitmap to fill the view before it is rounded below.
                        Glide.with(getContext())
                                .load(playerImageUrl)
                                .asBitmap()
                                .centerCrop()
                                .into(new BitmapImageViewTarget(imageView) {

                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // Overriding setResource swaps the plain bitmap for a
                                        // RoundedBitmapDrawable marked circular, which clips the
                                        // photo to a circle sized by its shorter side.
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        imageView.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if(!isActive()){
                            return;
                        }
                    }
                });


    }
}
