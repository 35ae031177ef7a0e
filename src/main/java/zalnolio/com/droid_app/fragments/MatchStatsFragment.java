/*
 * Shows a batting and bowling summary taken from a MatchStat parcel. newInstance stores it under
 * "match_stats", onCreate reads it back, and onCreateView inflates the layout and binds the text
 * views. onViewStateRestored then fills them: each section is shown only when its list is
 * non-null, and only the first entry of each list is displayed.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.MatchStat;

/**
 * Loads information regarding a match
 */

public class MatchStatsFragment extends PslBaseFragment {

    /**
     * Set in onCreate from the arguments; onViewStateRestored dereferences it without a check, so
     * the fragment must be created through newInstance with a non-null value.
     */
    private MatchStat matchStat;

    private View bowlingContainer;
    private LinearLayout battingContainer;
    private TextView battingAverageView;
    private TextView battingStrikeRateView;
    private TextView battingHundredsView;
    private TextView battingFiftiesView;
    private TextView battingMatchesView;
    private TextView battingRunsView;
    private TextView bowlingAverageView;
    private TextView economyRateView;
    private TextView bowlingMatchesView;
    private TextView wicketsView;
    private TextView bowlingRunsView;
    private TextView fiveWicketsView;

    /**
     * Called from onCreateView before the view is returned, so every field is assigned before
     * onViewStateRestored uses it.
     */
    private void bindViews(View view) {
        battingContainer = (LinearLayout) view.findViewById(R.id.batting_stats_container);
        bowlingContainer = view.findViewById(R.id.bowling_stat_container);
        battingAverageView = (TextView) view.findViewById(R.id.batting_average_tv);
        battingStrikeRateView = (TextView) view.findViewById(R.id.batting_strike_rate_tv);
        battingHundredsView = (TextView) view.findViewById(R.id.batting_hundreds_tv);
        battingFiftiesView = (TextView) view.findViewById(R.id.fifties_tv);
        battingMatchesView = (TextView) view.findViewById(R.id.matches_tv);
        battingRunsView = (TextView) view.findViewById(R.id.runs_tv);
        bowlingAverageView = (TextView) view.findViewById(R.id.bowling_average_tv);
        economyRateView = (TextView) view.findViewById(R.id.economy_rate_tv);
        bowlingMatchesView = (TextView) view.findViewById(R.id.bowling_matches_tv);
        wicketsView = (TextView) view.findViewById(R.id.wickets_tv);
        fiveWicketsView = (TextView) view.findViewById(R.id.five_wickets_tv);
        bowlingRunsView = (TextView) view.findViewById(R.id.bowling_runs_tv);
    }

    /**
     * The key "match_stats" must match the one read in onCreate; as a parcel in the arguments, the
     * stats survive the fragment being recreated.
     */
    public static MatchStatsFragment newInstance(MatchStat matchStat) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("match_stats", matchStat);

        MatchStatsFragment matchStatsFragment = new MatchStatsFragment();
        matchStatsFragment.setArguments(bundle);

        return matchStatsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchStat = getArguments().getParcelable("match_stats");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_stats,container,false);
        bindViews(view);
        return view;
    }

    /**
     * Runs after onViewCreated each time the view is created, so the values are applied again
     * after recreation. A null list hides its container; a non-null list must hold at least one
     * entry, because get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(matchStat.getBatting() != null) {
            battingContainer.setVisibility(View.VISIBLE);
            battingAverageView.setText(matchStat.getBatting().get(0).getAverage());
            battingHundredsView.setText(matchStat.getBatting().get(0).getHundreds());
            battingStrikeRateView.setText(matchStat.getBatting().get(0).getStrikeRate());
            battingFiftiesView.setText(matchStat.getBatting().get(0).getFifties());
            battingMatchesView.setText(matchStat.getBatting().get(0).getMatches());
            battingRunsView.setText(matchStat.getBatting().get(0).getRuns());
        }else {
            battingContainer.setVisibility(View.GONE);
        }

        if(matchStat.getBowling() != null) {
            bowlingContainer.setVisibility(View.VISIBLE);
            bowlingAverageView.setText(matchStat.getBowling().get(0).getAverage());
            economyRateView.setText(matchStat.getBowling().get(0).getEconomyRate());
            // wicketsView is set again further down, and that later call, getWickets(), is what
            // stays on screen.
            wicketsView.setText(matchStat.getBowling().get(0).getFiveWickets());
            fiveWicketsView.setText(matchStat.getBowling().get(0).getFiveWickets());
            bowlingMatchesView.setText(matchStat.getBowling().get(0).getMatches());
            wicketsView.setText(matchStat.getBowling().get(0).getWickets());
            bowlingRunsView.setText(matchStat.getBowling().get(0).getRuns());
        }else {
            bowlingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is done here beyond the superclass call; binding happens in onCreateView and filling
     * in onViewStateRestored.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
