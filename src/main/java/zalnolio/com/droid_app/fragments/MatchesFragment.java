/*
 * Shows stored cricket matches as a grid and refreshes the store from the network. onCreateView
 * filters Realm matches by team id, else by series id, else takes all, and hands the live async
 * results to the adapter. It then calls loadMatches, which picks one of two requests depending on
 * whether anything matching is already stored. matchesCallback writes only matches whose matchid
 * is new and, after a fill into an empty store, runs loadMatches once more. The follow toggle in
 * the adapter flips a stored match's flag and subscribes to or unsubscribes from that match's
 * messaging topics.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.adapters.RealmUpcomingMatchesRVAdapter;
import zalnolio.com.droid_app.api.APIClient;
import zalnolio.com.droid_app.interfaces.OnFollowClickListener;
import zalnolio.com.droid_app.upcoming_matches_model.Match;
import zalnolio.com.droid_app.upcoming_matches_model.UpcomingMatchesAPIResult;
import zalnolio.com.droid_app.utils.AnalyticsUtils;
import zalnolio.com.droid_app.utils.Consts;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import retrofit2.Call;
import retrofit2.Response;

public class MatchesFragment extends PslBaseFragment implements SearchView.OnQueryTextListener,
        OnRecyclerItemClickListener {

    /**
     * Static, so every instance shares them; this file reads them only when upcomingMatchesUrl is
     * built at construction, so the reset in onCreateView does not change an already built URL.
     */
    public static int pageFrom = 0, pageTo = 100;

    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Set by each loadMatches run; when true, failed requests leave the list alone instead of
     * showing the error text.
     */
    private boolean hasLocalMatches;
    private Realm realm;
    private String teamId;
    private String seriesId;
    private boolean isIpl;
    private boolean firstLoad = true;
    private Calendar calendar;
    private boolean isLoading = false;
    /**
     * Used only when no stored match fits the current filter; otherwise the service's no-argument
     * getUpcomingMatches() is called.
     */
    private String upcomingMatchesUrl = "https://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20cricket.upcoming_matches%20(" + pageFrom + "%2C" + pageTo + ")&format=json&env=store%3A%2F%2F0TxIGQMQbObzvU4Apia0V0&callback=";
    /**
     * Size of the last successful response.
     */
    private int matchCount = 0;

    /**
     * The keys written here must match the ones onCreateView reads; without "is_ipl" the flag
     * defaults to false there.
     */
    public static MatchesFragment newInstance(String teamId, String seriesId) {
        Bundle args = new Bundle();
        args.putString("Team_id_key", teamId);
        args.putString("series_id_key", seriesId);
        MatchesFragment fragment = new MatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form but also stores the flag that onCreateView passes to the
     * adapter.
     */
    public static MatchesFragment newInstance(String teamId, String seriesId, boolean isIpl) {
        Bundle args = new Bundle();
        args.putString("Team_id_key", teamId);
        args.putString("series_id_key", seriesId);
        args.putBoolean("is_ipl", isIpl);
        MatchesFragment fragment = new MatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for options menu callbacks, but onCreateOptionsMenu adds no items.
        setHasOptionsMenu(true);
    }

    /**
     * The Realm opened in onCreateView is closed with its view, so the live adapter results and
     * follow clicks keep an open realm across pause and resume.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView;
        // The is_tablet resource picks the layout; both must hold the ids that bindViews looks up.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            rootView = inflater.inflate(R.layout.upcoming_matches_tablet_fragment_layout, container, false);
            bindViews(rootView);
        } else {
            rootView = inflater.inflate(R.layout.upcomming_matches_fragment_layout, container, false);
            bindViews(rootView);
        }
        pageFrom = 0;
        GridLayoutManager gridLayoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        FadeInUpAnimator animator = new FadeInUpAnimator();
        animator.setAddDuration(200);
        recyclerView.setItemAnimator(animator);
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(Consts.FACEBOOK_DATE_FORMATTER.parse(Consts.FACEBOOK_DATE_FORMATTER.format(Calendar.getInstance().getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This instance backs the adapter query and the follow transactions and is closed in
        // onDestroyView.
        realm = GlobalApplication.getRealmInstance(getActivity());
        teamId = getArguments().getString("Team_id_key", null);
        seriesId = getArguments().getString("series_id_key", null);
        isIpl = getArguments().getBoolean("is_ipl", false);
        RealmQuery<Match> results;
        // A team id wins over a series id, and it matches either team slot, so team "7" finds 7 v
        // 3 and 3 v 7; with neither id every match is listed. loadMatches repeats this filter and
        // must stay in step with it.
        if (teamId != null) {
            results = realm.where(Match.class).equalTo("team1Id", teamId).or().equalTo("team2Id", teamId);
        } else if (seriesId != null) {
            results = realm.where(Match.class).equalTo("seriesId", seriesId);
        } else {
            results = realm.where(Match.class);
        }
        // Read and then cleared at once, so the adapter gets true only on the first showing of
        // this screen on the device.
        boolean justAdded = PrefUtils.getBoolean(getActivity(), "is_schedule_first_time", true);
        PrefUtils.saveBoolean(getActivity(), "is_schedule_first_time", false);
        // findAllAsync gives live results that Realm loads off the main thread, so the adapter is
        // set up before the data is ready.
        RealmUpcomingMatchesRVAdapter adapter = new RealmUpcomingMatchesRVAdapter(justAdded, getActivity(), getActivity(), results.findAllAsync(), true, true, isIpl, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }, new OnFollowClickListener() {
            @Override
            public void onFollowClicked(final Match match) {
                // The flag is flipped inside the transaction so a stored match can be changed;
                // copyToRealmOrUpdate then writes it by primary key.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        match.setFollowing(!match.isFollowing());
                        realm.copyToRealmOrUpdate(match);
                        // Reads the new state, so for matchid "123" a follow subscribes to
                        // "123_5overs" and "123_wicket" and an unfollow drops both; only a follow
                        // is reported to analytics.
                        if (match.isFollowing()) {
                            FirebaseMessaging.getInstance().subscribeToTopic(match.getMatchid() + "_5overs");
                            FirebaseMessaging.getInstance().subscribeToTopic(match.getMatchid() + "_wicket");
                            AnalyticsUtils.reportEvent(getActivity(), "Match_Follow", match.getYmid());
                        } else {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(match.getMatchid() + "_5overs");
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(match.getMatchid() + "_wicket");
                        }
                    }
                });
            }
        });
        // Set before loading; loadMatches changes both views straight away.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        calendar = Calendar.getInstance();
        loadMatches();
        return rootView;
    }

    /**
     * Shows "Loading ...", then checks synchronously whether any stored match fits the filter. If
     * one does, the list stays visible and the plain request is sent; if none does, the no-match
     * text is shown and the request uses upcomingMatchesUrl. The "Loading ..." text is replaced in
     * both branches, and hasLocalMatches records the branch for matchesCallback.
     */
    private void loadMatches() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText("Loading ...");
        RealmQuery<Match> results;
        if (teamId != null) {
            results = realm.where(Match.class).equalTo("team1Id", teamId).or().equalTo("team2Id", teamId);
        } else if (seriesId != null) {
            results = realm.where(Match.class).equalTo("seriesId", seriesId);
        } else {
            results = realm.where(Match.class);
        }
        // findFirst is only an existence check; the adapter's async results do the listing.
        Match result = results.findFirst();
        Call<UpcomingMatchesAPIResult> apiResultCall;
        if (result != null) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            apiResultCall = APIClient.getInstance().getUpcomingMatchesAPIService().getUpcomingMatches();
            hasLocalMatches = true;
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getString(R.string.no_upcoming_match));
            hasLocalMatches = false;
            apiResultCall = APIClient.getInstance().getUpcomingMatchesAPIService().getUpcomingMatches(upcomingMatchesUrl);
        }

        // Retrofit runs the request in the background and calls matchesCallback on the main
        // thread.
        apiResultCall.enqueue(matchesCallback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * mAdViewContainer is a field of the base class and is filled from the same layout.
     */
    private void bindViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.events_recyclerview);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        mAdViewContainer = (LinearLayout) rootView.findViewById(R.id.adview_container);
    }

    /**
     * Returning true marks text changes as handled, so the SearchView does nothing on typing.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    /**
     * Every branch first checks isActive() and does no UI work when it is false. A successful body
     * is copied, its new matches are stored, and a first fill may trigger one reload; a failed or
     * error response shows the error text only when nothing was stored.
     */
    retrofit2.Callback<UpcomingMatchesAPIResult> matchesCallback = new retrofit2.Callback<UpcomingMatchesAPIResult>() {
        @Override
        public void onResponse(Call<UpcomingMatchesAPIResult> call, Response<UpcomingMatchesAPIResult> response) {
            if (isActive())
                if (response.isSuccessful()) {
                    final List<Match> matches = new ArrayList<>();
                    // Walks the nested result objects down to the match list; the body is expected
                    // to be present on success.
                    matches.addAll(response.body().getUpcomingMatchApiResultQuery().getUpcomingMatchQueryResult().getMatches());
                    matchCount = matches.size();
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    realm = GlobalApplication.getRealmInstance(getActivity());
                    // store only matches that are not saved yet
                    Realm.getDefaultInstance().executeTransaction(
                            new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    for (int i = 0; i < matches.size(); i++) {
                                        // Looks up each match by matchid; stored matches are
                                        // skipped, so their follow flag is not overwritten by
                                        // fresh data.
                                        Match match = realm.where(Match.class).equalTo("matchid", matches.get(i).getMatchid()).findFirst();
                                        if (match == null) {
                                            match = matches.get(i);
                                            // Copies the first two team entries into team1Id and
                                            // team2Id, the fields the team filter queries; each
                                            // match needs at least two team entries.
                                            match.setTeam1Id(matches.get(i).getTeam().get(0).getTeamid());
                                            match.setTeam2Id(matches.get(i).getTeam().get(1).getTeamid());
                                            realm.copyToRealmOrUpdate(matches.get(i));
                                        }
                                    }
                                }

                            });
                    // After a first-time fill, this reloads once; firstLoad stops a second reload
                    // when the fill stored nothing that matches.
                    if (!hasLocalMatches && firstLoad) {
                        firstLoad = false;
                        loadMatches();
                    }
                } else {
                    // With stored matches present, an error response leaves the current list in
                    // place.
                    if (!hasLocalMatches) {
                        response.errorBody();
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText("Error while Getting Schedules\nPlease try again later.");
                    }
                }
        }

        @Override
        public void onFailure(Call<UpcomingMatchesAPIResult> call, Throwable t) {
            if (isActive())
                if (!hasLocalMatches) {
                    // Same rule as an error response: the message appears only when the store had
                    // nothing to show.
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("Error while Getting Schedules\nPlease try again later.");
                }
        }
    };

    @Override
    public void onItemClick(View view, int position) {

    }
}
