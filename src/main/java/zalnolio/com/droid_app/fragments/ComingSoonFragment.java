package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnolio.com.droid_app.R;

/**
 * Stands in for a section that is not ready yet, telling the user it is coming soon.
 */
public class ComingSoonFragment extends PslBaseFragment {

    public static ComingSoonFragment newInstance() {
        return new ComingSoonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coming_soon, container, false);
    }
}
