/*
 * Shows one match's details (series name, match number, venue and a countdown to its start) from
 * the MatchModel passed in the fragment arguments, and lets a signed-in user follow or unfollow
 * that match. onCreate reads the match, and onViewCreated binds the views, fills in the details,
 * reads the squad node once, loads the ad and, for a signed-in user, reads the follower entry once
 * to set the button label. The follow button's text is the state that onClick relies on: it
 * compares the label with the follow and un_follow strings to decide whether to add or remove the
 * user under match_topic_followers/<ymid> and whether to subscribe to or unsubscribe from the
 * messaging topic named by the match id.
 */
package zalnolio.com.droid_app;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.utils.DialogUtils;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.models.MatchModel;
import zalnolio.com.droid_app.models.MatchSquadTeamModel;
import zalnolio.com.droid_app.utils.Consts;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

public class MatchOverviewFragment extends PslBaseFragment implements View.OnClickListener {

    private TextView matchTimeAndLocationTv;
    private TextView matchNumberTv;
    private TextView seriesNameTv;
    private Button followButton;

    private CountdownView countdownView;
    private Calendar startCalendar;
    private NativeExpressAdView adView;
    /**
     * Stops this fragment instance from showing the follow-button hint more than once, even if
     * showMatchDetails runs again.
     */
    private boolean tapTargetShown = false;

    /**
     * Set in onCreate from the "match" argument; onViewCreated and onClick call getYmid() on it,
     * so it must be non-null before the view is created.
     */
    private MatchModel match;
    private DatabaseReference squadRef;

    /**
     * Stores the match under the "match" key that onCreate reads back, so the two keys must stay
     * identical; the arguments bundle is restored when the framework recreates the fragment.
     */
    public static MatchOverviewFragment newInstance(MatchModel match) {
        Bundle args = new Bundle();
        args.putParcelable("match", match);
        MatchOverviewFragment fragment = new MatchOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MatchOverviewFragment() {
        // Required empty public constructor
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment is built with the bare constructor instead of
        // newInstance, which would throw here.
        match = getArguments().getParcelable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_match_center, container, false);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before showMatchDetails and loadAds, since both read the view fields that this
        // call assigns.
        bindViews(view);
        // Reads the flag with a default of true and then stores false at once, so only the first
        // view creation after install gets true; every later one, in any fragment or launch, gets
        // false.
        boolean isFirstTime =
                PrefUtils.getBoolean(getActivity(), "is_schedule_first_time", true);
        PrefUtils.saveBoolean(getActivity(), "is_schedule_first_time", false);
        showMatchDetails(match, getActivity(), isFirstTime);

        // Points at match_squad/<ymid>; each child of that node is read as one team's squad.
        squadRef = FirebaseDatabase.getInstance()
                .getReference()
                .child("match_squad")
                .child(match.getYmid())
                .getRef();
        squadRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot teamSnapshot : dataSnapshot.getChildren()) {
                    MatchSquadTeamModel squadModel =
                            teamSnapshot.getValue(MatchSquadTeamModel.class);
                }
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                Log.i("", "");
            }
        });

        loadAds();


        // The follower entry is keyed by uid, so the lookup is skipped when no one is signed in;
        // this also avoids calling getUid on a null user.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {

            FirebaseDatabase.getInstance()
                    .getReference()
                    .child("match_topic_followers")
                    .child(match.getYmid())
                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override public void onDataChange(DataSnapshot dataSnapshot) {
                            // The reply can arrive after the fragment has left its activity, where
                            // getString and the bound views are no longer usable, so the callback
                            // returns early.
                            if (!isActive()) {
                                return;
                            }

                            // Any non-null value under this user's uid counts as following;
                            // onClick writes true there to follow and null to unfollow. This
                            // result overrides the label that showMatchDetails set from the model.
                            if (dataSnapshot == null || dataSnapshot.getValue() == null) {
                                followButton.setText(getString(R.string.follow));
                            } else {
                                followButton.setText(getString(R.string.un_follow));
                            }
                        }

                        @Override public void onCancelled(DatabaseError databaseError) {
                            if (!isActive()) {
                                return;
                            }
                        }
                    });
        }
    }

    /**
     * Driven by the remote config flag "ads_enabled": when it is false the ad view is hidden and
     * no request is made, otherwise the view is shown and an ad is requested.
     */
    private void loadAds() {
        if (!FirebaseRemoteConfig.getInstance()
                .getBoolean("ads_enabled")) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            AdRequest.Builder adRequest =
                    new AdRequest.Builder();
            adView.setAdListener(new AdListener() {
                @Override public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // The ad callback can arrive after the fragment is gone, so the view is
                    // touched only while the fragment is still active.
                    if (!isActive()) {
                        return;
                    }

                    // Hides the slot when no ad loads, so the layout does not keep an empty ad
                    // area.
                    adView.setVisibility(View.GONE);
                }

                @Override public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            adView.loadAd(adRequest.build());
        }
    }

    /**
     * Runs once per view creation from onViewCreated; followButton and countdownView must already
     * be bound. The follow label set here comes from matchModel.isFollowing() and may later be
     * replaced by the Firebase lookup.
     */
    private void showMatchDetails(final MatchModel matchModel, Activity activity,
                                  boolean isFirstTime) {

        // Shows the guided highlight on the follow button only when this is the first view
        // creation since install and it has not yet been shown by this instance.
        if (!tapTargetShown && isFirstTime) {
            tapTargetShown = true;
            TapTargetView.showFor(activity, TapTarget.forView(followButton,
                    getContext().getString(R.string.follow_matches),
                    getContext().getString(R.string.follow_matches_message))
                    .outerCircleColor(R.color.accent)      // Specify a color for the outer circle
                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                    .targetCircleColor(
                            R.color.icons)   // Specify a color for the target circle
                    .titleTextSize(28)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.icons)      // Specify the color of the title text
                    .descriptionTextSize(20)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(
                            R.color.icons)  // Specify the color of the description text
                    .textColor(R.color.icons)            // Specify a color for both the title and description text
                    .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(true)                   // Whether to tint the target view's color
                    .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                    .targetRadius(60), new TapTargetView.Listener() {          // Specify the target radius (in dp)
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                        }
                    });
        }
        startCalendar = Calendar.getInstance();
        if (matchModel.isFollowing()) {
            followButton.setText(getContext().getString(R.string.un_follow));
        } else {
            followButton.setText(getContext().getString(R.string.follow));
        }

        try {
            // Parses the start date with Consts.FACEBOOK_DATE_FORMATTER and starts the countdown
            // with the gap to now in milliseconds; a start two hours ahead gives 7,200,000 ms. If
            // the date cannot be parsed, the countdown is hidden instead.
            startCalendar.setTime(Consts.FACEBOOK_DATE_FORMATTER.parse(matchModel.getStartDate()));
            countdownView.start(
                    startCalendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis());
            countdownView.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
            countdownView.setVisibility(View.GONE);
        }

        // Hides the countdown once it reaches zero, so a finished timer does not stay on screen.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countdownView.setVisibility(View.GONE);
            }
        });
        // Assumes the match always has a venue; a null venue would throw here.
        matchTimeAndLocationTv.setText(matchModel.getVenue().getContent());

        // A missing match number shows empty text rather than leaving whatever text the view
        // already had.
        if (matchModel.getMatchNo() != null) {
            matchNumberTv.setText(matchModel.getMatchNo());
        } else {
            matchNumberTv.setText("");
        }
        seriesNameTv.setText(matchModel.getSeries_name());
    }

    /**
     * Looks up every view that the other methods use and routes follow-button taps to onClick.
     */
    private void bindViews(View view) {
        matchTimeAndLocationTv = view.findViewById(R.id.match_time_and_location_tv);
        matchNumberTv = view.findViewById(R.id.match_number_tv);
        seriesNameTv = view.findViewById(R.id.series_name_tv);
        followButton = view.findViewById(R.id.follow_match_bt);
        countdownView = view.findViewById(R.id.match_time_countdown);
        adView = view.findViewById(R.id.nativ_ad_large);

        followButton.setOnClickListener(this);
    }

    /**
     * Signed-out users get a login dialog instead of a change; choosing login opens
     * PSLLoginActivity and finishes the host activity, while "later" passes a null listener and
     * only closes the dialog.
     */
    @Override public void onClick(View v) {
        if (v.getId() == followButton.getId()) {

            if (FirebaseAuth.getInstance().getCurrentUser() == null) {

                DialogUtils.showOkCancelDialog(getActivity(),
                        getString(R.string.login_required),
                        getString(R.string.login_to_follow_matches_and_do_more),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PSLLoginActivity.start(getActivity());
                                getActivity().finish();
                            }
                        },
                        null,
                        getString(R.string.login),
                        getString(R.string.later));

                return;
            }
            // The label is flipped before the database write, so the button reflects the new state
            // at once. Unfollowing sets this user's node to null, which removes it, and drops the
            // topic subscription.
            if (followButton.getText().toString().equals(getString(R.string.un_follow))) {
                followButton.setText(getString(R.string.follow));
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("match_topic_followers")
                        .child(match.getYmid())
                        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .setValue(null);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(match.getYmid());
                Toast.makeText(getActivity(), R.string.match_unfollowed, Toast.LENGTH_SHORT).show();
            } else if (followButton.getText().toString().equals(getString(R.string.follow))) {
                followButton.setText(getString(R.string.un_follow));

                // updateChildren with {uid: true} adds only this user's key under the match,
                // leaving other followers' keys in place, where setValue on the parent would
                // replace them all.
                HashMap<String, Object> uidMap = new HashMap<>();
                uidMap.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), true);

                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("match_topic_followers")
                        .child(match.getYmid())
                        .updateChildren(uidMap);
                FirebaseMessaging.getInstance().subscribeToTopic(match.getYmid());
                Toast.makeText(getActivity(), R.string.match_folllowed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
