/*
 * Inflates the social network layout and returns it, with no further view binding or data loading.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder fragment containing a simple view.
 */
public class SocialNetworkActivityFragment extends Fragment {

    public SocialNetworkActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_social_network, container, false);

        // Passing false leaves attaching the view to the fragment manager, which adds it to the
        // container itself.
        return rootView;
    }
}
