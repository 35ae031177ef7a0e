/*
 * Lists live match scores from the "live_score_all_new" database node, keeping only entries whose
 * "type" child equals the key given to newInstance. Each card's discussion, share and watch
 * buttons call back into this fragment. onCreate reads the key, onCreateView sets up the grid, and
 * onViewCreated builds a FirebaseRecyclerAdapter on the filtered query, wraps it in an ad adapter
 * when remote config allows, and runs a one-time read that switches the stateful layout from
 * progress to empty or content. When ads are present, the click handlers map list positions back
 * to content positions before reading items. Sharing records the match id of the image it writes,
 * so onActivityResult can delete that image when the share screen returns.
 */
package zalnolio.com.droid_app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.MatchDiscussionActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnDiscussionClickListener;
import zalnolio.com.droid_app.interfaces.OnShareViewAsImageClickListener;
import zalnolio.com.droid_app.models.LiveScoreModel;
import zalnolio.com.droid_app.utils.ZalnoLioUtils;
import zalnolio.com.droid_app.view_holders.LiveVH;

import cz.garberix.jakub.view.SimpleStatefulLayout;

import java.io.File;

public class LiveScoreFragment extends PslBaseFragment implements OnDiscussionClickListener,
        OnShareViewAsImageClickListener, OnRecyclerItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Content adapter. Its getItem expects content positions, which differ from the recycler's
     * positions when adWrapper is in use.
     */
    private FirebaseRecyclerAdapter<LiveScoreModel, RecyclerView.ViewHolder> adapter;
    /**
     * Compared with each entry's "type" child. It is read in onCreate, which runs before
     * onViewCreated builds the queries.
     */
    private String liveKey;
    /**
     * Used only for the one-time read that chooses the empty or content state. The adapter builds
     * its own query with the same node and key.
     */
    private Query query;
    /**
     * Match id of the last image handed to the share screen. A later share overwrites it before
     * the earlier result arrives.
     */
    private String pendingShareMatchId;
    private SimpleStatefulLayout statefulLayout;
    /**
     * Stays null when ads are off. The click handlers test it to decide whether positions need
     * mapping.
     */
    private AdmobExpressRecyclerAdapterWrapper adWrapper;

    /**
     * The key is stored under "live_key", the same name onCreate reads back.
     */
    public static LiveScoreFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("live_key", key);
        LiveScoreFragment fragment = new LiveScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that newInstance sets. A fragment created any other way has
        // no bundle to read from.
        liveKey = getArguments().getString("live_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_score, container, false);
        findViews(view);
        recyclerView.setLayoutManager(AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation
                (getActivity()));
        return view;
    }

    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.live_score_rv);

        statefulLayout = (SimpleStatefulLayout) view.findViewById(R.id.stateful_view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the whole node synced locally, not just this type's entries, so the list and the
        // one-time read can both be answered from the local copy.
        FirebaseDatabase.getInstance().getReference().child("live_score_all_new").getRef()
                .keepSynced(true);
        query = FirebaseDatabase.getInstance().getReference().child("live_score_all_new")
                .orderByChild("type").equalTo(liveKey);
        // Must filter on the same node, child and key as query. If they differed, the empty or
        // content state could contradict the rows shown.
        adapter = new FirebaseRecyclerAdapter<LiveScoreModel, RecyclerView.ViewHolder>(LiveScoreModel.class,
                R.layout.live_match_item, RecyclerView.ViewHolder.class,
                FirebaseDatabase.getInstance().getReference().child("live_score_all_new").orderByChild
                        ("type").equalTo(liveKey)) {
            // Overwritten on every create and bind, so it refers only to the holder touched last,
            // not to any one row.
            LiveVH liveHolder;

            @Override
            protected void populateViewHolder(RecyclerView.ViewHolder viewHolder, LiveScoreModel model, int position) {
                bindHolder(viewHolder, model, position);
            }

            protected void bindHolder(RecyclerView.ViewHolder viewHolder, LiveScoreModel live, int position) {
                liveHolder = (LiveVH) viewHolder;
                // Reads the item through adapter.getItem(position) rather than the live argument;
                // both come from the same position.
                liveHolder.setLiveMatchInfo(adapter.getItem(position));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                liveHolder = new LiveVH(LayoutInflater.from(parent.getContext()).inflate(R
                        .layout.live_match_item, parent, false));
                liveHolder.setOnDiscussionClickListener(LiveScoreFragment.this);
                liveHolder.setOnShareClickListener(LiveScoreFragment.this);
                liveHolder.setOnWatchClickListener(LiveScoreFragment.this);
                return liveHolder;
            }
        };
        // Ads appear only when both the global and the live score flags are true. If either is
        // false, the plain adapter is attached.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")
                && FirebaseRemoteConfig.getInstance().getBoolean("live_score_ads_enabled")) {
            adWrapper = new AdmobExpressRecyclerAdapterWrapper(getActivity(),
                    getString(R.string.youtube_single_player_ad_unit_id_L004), mTestDeviceIds,
                    new AdSize(360, 250));
            // Only the wrapper is attached to the recycler, so positions that reach the holder
            // callbacks count ad rows as well as content rows.
            adWrapper.setAdapter(adapter);
            // Remote config returns longs; each is narrowed to int for the wrapper's limit,
            // spacing and first-ad index.
            adWrapper.setLimitOfAds((int) FirebaseRemoteConfig.getInstance().getLong
                    ("list_ads_limit"));
            adWrapper.setNoOfDataBetweenAds((int) FirebaseRemoteConfig.getInstance().getLong
                    ("list_ads_frequency"));
            adWrapper.setFirstAdIndex((int) FirebaseRemoteConfig.getInstance().getLong
                    ("list_first_ad_index"));
            recyclerView.setAdapter(adWrapper);
        } else {
            recyclerView.setAdapter(adapter);
        }

        // Progress stays visible until the single read below answers, either with data or with a
        // cancellation.
        statefulLayout.showProgress();
        // A single-value read sets the state only once. If entries of this type appear or vanish
        // later, the layout keeps its first state while the adapter's rows change.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A result that arrives while isActive() is false is dropped, so the stateful
                // layout is not touched.
                if (isActive()) {
                    if (dataSnapshot == null || dataSnapshot.getChildren() == null ||
                            dataSnapshot.getChildrenCount() == 0) {
                        statefulLayout.showEmpty();
                    } else {
                        statefulLayout.showContent();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (isActive()) {
                    // A cancelled read shows the same empty state as a read that finds no entries.
                    statefulLayout.showEmpty();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code onShareScoreClicked uses. resultCode is not checked, so the
        // image is deleted whether the share completed or was backed out of.
        if (requestCode == 101) {
            ZalnoLioUtils.deleteFile(getActivity(), pendingShareMatchId);
        }
    }

    @Override
    public void onDestroy() {
        // adapter stays null if onViewCreated never ran. cleanup detaches the adapter's database
        // listeners.
        if (adapter != null) {
            adapter.cleanup();
        }
        super.onDestroy();
    }

    @Override
    public void onDiscussionClickListener(int position) {
        LiveScoreModel data;
        // A row below one ad row has a content position one lower than its list position, so it
        // must be mapped before getItem.
        if (adWrapper != null) {
            // map the list position, which counts ads, to the content position
            int contentPosition = adWrapper.getAdapterCalculator().getOriginalContentPosition(position,
                    adWrapper.getFetchingAdsCount(),
                    adWrapper.getAdapter().getItemCount());
            data = adapter.getItem(contentPosition);
        } else {
            data = adapter.getItem(position);
        }
        // The discussion id is ymid when it is non-null and non-empty, otherwise mid. For example,
        // a ymid of "" falls back to mid.
        MatchDiscussionActivity.start(getActivity(),
                data.getTeam1_name(), data.getTeam2_name(),
                data.getYmid() != null && !data.getYmid().isEmpty() ? data.getYmid() : data.getMid());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The watch button offers what its label says: "watch live" turns the Live pager to its
        // live streaming tab, "watch highlights" shows the videos section in the activity.
        if (((Button) view).getText().toString().equals(getString(R.string.watch_live))) {
            // When nested, the parent fragment's view must contain a ViewPager with id viewpager;
            // otherwise the lookup or the cast fails.
            if (getParentFragment() != null) {
                ((ViewPager) getParentFragment().getView().findViewById(R.id.viewpager)).setCurrentItem(0);
            } else {
                // Shown alone, as the older home screen's drawer shows it: the streams take its place.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        LiveVideosFragment.newInstance()).commit();
            }
        } else {
            // Where the home screen's bar has a Videos tab, that tab is selected, so the bar and
            // the subtitle follow the content.
            AHBottomNavigation bottomNavigation = (AHBottomNavigation) getActivity().findViewById(R.id.bottom_navigation);
            // The bar's second item is chosen only if its title matches the videos string. A bar
            // with a different item there falls through to replacing the container.
            if (bottomNavigation != null
                    && bottomNavigation.getItem(1).getTitle(getActivity()).equals(getString(R.string.videos))) {
                bottomNavigation.setCurrentItem(1);
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        VideosPagerContainer.newInstance()).commit();
            }
        }
    }

    @Override
    public void onShareScoreClicked(int position, ViewGroup viewToShare) {
        // The position is remapped once, before both getItem calls below, so the image name and
        // the recorded id refer to the same match.
        if (adWrapper != null) {
            // map the list position, which counts ads, to the content position
            position = adWrapper.getAdapterCalculator().getOriginalContentPosition(position,
                    adWrapper.getFetchingAdsCount(),
                    adWrapper.getAdapter().getItemCount());
        }
        // The image is named from the match id. A null result means the capture failed, so the
        // toast is shown and pendingShareMatchId is left unchanged.
        File imageFile = ZalnoLioUtils.getPictureFromView(getActivity(), viewToShare,
                adapter.getItem(position).getMid());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        if (imageFile == null) {
            Toast.makeText(getActivity(), R.string.problem_sharing_the_image, Toast
                    .LENGTH_SHORT).show();
            return;
        }
        // The file is passed as a file URI, with read and write grants added for the app that
        // receives it.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Recorded just before launching, so the delete in onActivityResult targets this match's
        // image.
        pendingShareMatchId = adapter.getItem(position).getMid();
        startActivityForResult(shareIntent, 101);
    }
}
