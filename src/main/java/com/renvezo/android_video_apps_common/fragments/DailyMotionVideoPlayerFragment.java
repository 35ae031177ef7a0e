package com.renvezo.android_video_apps_common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.android_video_apps_common.R;
import com.renvezo.android_video_apps_common.utils.DMWebVideoView;

/**
 * Fragment which plays a DailyMotion video in a web video player
 */
public class DailyMotionVideoPlayerFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and kept while the view lives so onDestroyView can release it.
     */
    private DMWebVideoView webVideoView;

    public DailyMotionVideoPlayerFragment() {
        // Required empty public constructor
    }

    /**
     * Create new Fragment instance
     * @param vid unique Video id
     * @return instance of current fragment
     */
    public static DailyMotionVideoPlayerFragment newInstance(String vid) {
        DailyMotionVideoPlayerFragment fragment = new DailyMotionVideoPlayerFragment();
        Bundle args = new Bundle();
        // The key "vid" must match the one read in onCreateView, or the player gets a null id.
        args.putString("vid", vid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View result = inflater.inflate(R.layout.dailymotion_webview_video_fragment_layout, container, false);

        webVideoView = (DMWebVideoView) result.findViewById(R.id.dmWebVideoView);
        // Arguments are always set by newInstance; creating the fragment with the empty
        // constructor alone would make getArguments() null here.
        webVideoView.setVideoId(getArguments().getString("vid"));
        webVideoView.setAutoPlay(true);

        return  result;
    }

    @Override
    public void onDestroyView() {
        // Runs only after onCreateView has set webVideoView, and before a new view replaces it.
        super.onDestroyView();
        // When the Fragment's view is destroyed make sure to call web video view's destroy
        webVideoView.destroy();
    }
}
