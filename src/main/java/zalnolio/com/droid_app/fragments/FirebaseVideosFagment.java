/*
 * Inflates the Firebase videos layout and gives its recycler view a grid layout manager whose
 * column count AppUtils picks from screen size and orientation. No adapter is attached in this
 * class.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.R;

public class FirebaseVideosFagment extends PslBaseFragment {
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_firebase_videos_fagment, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity()));
        return v;
    }
}
