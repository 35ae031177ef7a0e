/*
 * Displays the favourite-teams layout as a plain fragment, with no state or behaviour of its own.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChooseFavouriteTeamsActivityFragment extends Fragment {

    public ChooseFavouriteTeamsActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_choose_favourite_teams, container, false);
        return rootView;
    }
}
