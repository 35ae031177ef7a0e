/*
 * Fragment that only inflates a fixed layout; it reads no arguments and keeps no state, and
 * newInstance attaches an empty Bundle.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnolio.com.droid_app.R;

public class MatchesFragmentEmpty extends PslBaseFragment {
    public static MatchesFragmentEmpty newInstance() {
        Bundle args = new Bundle();
        MatchesFragmentEmpty fragment = new MatchesFragmentEmpty();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matches_fragment_empty, container, false);
    }

}
