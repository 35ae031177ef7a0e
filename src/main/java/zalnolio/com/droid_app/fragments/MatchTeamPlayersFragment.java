/*
 * Fragment that inflates the team players layout. newInstance stores a ymid string in its
 * arguments, and onCreate reads that key back.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnolio.com.droid_app.R;

public class MatchTeamPlayersFragment extends PslBaseFragment {

    /**
     * The key "ymid" must match the one read in onCreate.
     */
    public static MatchTeamPlayersFragment newInstance(String ymId) {
        Bundle args = new Bundle();
        args.putString("ymid", ymId);
        MatchTeamPlayersFragment fragment = new MatchTeamPlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this call throws.
        getArguments().getString("ymid","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_team_players, container, false);
    }
}
