/*
 * Builds a grid of four menu entries and opens a screen for the one tapped. The adapter gets the
 * entry list and a click listener that maps the tapped entry's title back to a string resource to
 * choose what to start. Series, news and teams open their activity at once. Social network first
 * checks for a signed-in Firebase user; without one, a dialog's OK button opens the login screen
 * and finishes the host activity.
 */
package zalnolio.com.droid_app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.DialogUtils;

import zalnolio.com.droid_app.CricketSeriesActivity;
import zalnolio.com.droid_app.NewsActivity;
import zalnolio.com.droid_app.PSLLoginActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.SocialNetworkActivity;
import zalnolio.com.droid_app.TeamsListActivity;
import zalnolio.com.droid_app.adapters.MoreRVAdapter;
import zalnolio.com.droid_app.models.MoreModel;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * Menu screen linking to teams, series, news and the social network.
 */
public class MoreFragment extends PslBaseFragment {
    private RecyclerView moreList;

    public static MoreFragment newInstance() {
        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more, container, false);
        initViews(rootView);
        // The helper picks the span count from screen size and orientation; the grid scrolls
        // vertically.
        GridLayoutManager gridLayoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moreList.setLayoutManager(gridLayoutManager);
        FadeInUpAnimator animator = new FadeInUpAnimator();
        animator.setAddDuration(200);
        // The divider decoration is added beside the fade-in animator, so new rows animate in and
        // stay visually separated.
        moreList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        moreList.setItemAnimator(animator);
        // Final so the click listener can read the entry at the tapped position; the order here
        // sets each position.
        final ArrayList<MoreModel> models = new ArrayList<>();
        // The subtitle is left empty for all four entries; only the title and icon differ.
        models.add(new MoreModel(getString(R.string.teams), "", R.drawable.ic_group_black_24dp));
        models.add(new MoreModel(getString(R.string.series), "", R.drawable.ic_group_work_black_24dp));
        models.add(new MoreModel(getString(R.string.news), "", R.drawable.ic_list_black_24dp));
        models.add(new MoreModel(getString(R.string.social_network), "", R.drawable.ic_share_black_24dp));
        MoreRVAdapter moreRVAdapter = new MoreRVAdapter(models, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picks the target by comparing titles with the same string resources used to
                // build the entries, so list order can change freely, but titles must stay
                // distinct; an entry matching none of them does nothing.
                if (models.get(position).getTitle().equals(getString(R.string.series))) {
                    CricketSeriesActivity.start(getActivity());
                } else if (models.get(position).getTitle().equals(getString(R.string.news))) {
                    NewsActivity.start(getActivity());
                } else if (models.get(position).getTitle().equals(getString(R.string.teams))) {
                    TeamsListActivity.start(getActivity());
                } else if (models.get(position).getTitle().equals(getString(R.string.social_network))) {
                    // A null current user means no one is signed in.
                    if (FirebaseAuth.getInstance().getCurrentUser()==null){
                        DialogUtils.showOkDialog(getActivity(), getString(R.string.login_required), getString(R.string.please_login_to_use_social_network), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Starts login and finishes the host activity, so after signing in
                                // the user does not come back to this screen through the back
                                // stack.
                                PSLLoginActivity.start(getActivity());
                                getActivity().finish();
                            }
                        });
                    }else {
                        SocialNetworkActivity.start(getActivity());
                    }
                }
            }
        });
        moreList.setAdapter(moreRVAdapter);
        return rootView;
    }

    /**
     * Looks up the RecyclerView by id; the fragment_more layout must contain more_rv, or
     * onCreateView fails when it configures the list.
     */
    private void initViews(View rootView) {
        moreList = (RecyclerView) rootView.findViewById(R.id.more_rv);
    }

}
