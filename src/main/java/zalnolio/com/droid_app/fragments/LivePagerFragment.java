/*
 * Builds a three-tab pager: live streaming videos first, then international and domestic live
 * scores. It reuses the pager container layout and makes its tabs scrollable. The adapter creates
 * each page fragment on first request and caches it in a field of this fragment. Every tab
 * selection is logged to Answers under an event name built from that tab's title string.
 */
package zalnolio.com.droid_app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import zalnolio.com.droid_app.R;

public class LivePagerFragment extends PslBaseFragment {
    private LiveScoreFragment internationalFragment, domesticFragment;
    /**
     * Cached next to the two score fragments, so each position is served by a single instance per
     * LivePagerFragment.
     */
    private LiveVideosFragment videosFragment;
    private TabLayout tabLayout;

    public static LivePagerFragment newInstance() {
        Bundle args = new Bundle();
        LivePagerFragment fragment = new LivePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for options-menu callbacks from its host.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_pager_conatiner, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager nests the three pages under this fragment's lifecycle.
        pager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
        tabLayout.setupWithViewPager(pager);
        // Scrollable mode lets the three titles run past the screen width instead of squeezing
        // them to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The event name is the tab's title string followed by " Tab Selected"; for a
                // title X the event is "X Tab Selected". Positions above 2 log nothing.
                switch (tab.getPosition()) {
                    case 0:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.live_streaming) + " Tab Selected"));
                        break;
                    case 1:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.live_score_international) + " Tab Selected"));
                        break;
                    case 2:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.live_score_domestic) + " Tab Selected"));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of entries in tabTitles, because getPageTitle indexes that array
         * directly.
         */
        final int PAGE_COUNT = 3;
        private String tabTitles[];

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            // The titles are in tab order (streaming, international, domestic) and are read from
            // the outer fragment's resources, which requires it to be attached.
            tabTitles = new String[]{getString(R.string.live_streaming),
                    getString(R.string.live_score_international),
                    getString(R.string.live_score_domestic)};
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the videos page and 1 is the international scores; every other
            // position, including 2, gets the domestic fragment.
            switch (position) {
                case 0:
                    if (videosFragment == null) {
                        videosFragment = LiveVideosFragment.newInstance();
                    }
                    return videosFragment;
                case 1:
                    if (internationalFragment == null) {
                        internationalFragment = LiveScoreFragment.newInstance("international");
                    }
                    return internationalFragment;
                default:
                    if (domesticFragment == null) {
                        domesticFragment = LiveScoreFragment.newInstance("domestic");
                    }
                    return domesticFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
            return tabTitles[position];
        }
    }
}
