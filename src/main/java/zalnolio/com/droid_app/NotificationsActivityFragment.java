/*
 * Inflates the notifications layout and keeps a reference to its recycler view; no adapter or
 * layout manager is set on that view in this class.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnolio.com.droid_app.fragments.PslBaseFragment;

/**
 * A placeholder fragment containing a simple view.
 */
public class NotificationsActivityFragment extends PslBaseFragment {

    private RecyclerView notificationsRecyclerView;

    public NotificationsActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_fragment, container, false);
        // Looked up when the view is inflated, so the field belongs to the current view only.
        notificationsRecyclerView = view.findViewById(R.id.notifications_rv);
        return view;
    }
}
