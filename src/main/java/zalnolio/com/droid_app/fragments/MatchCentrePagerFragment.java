/*
 * Shows one match in two tabs, an overview and a discussion, through a ViewPager whose pages are
 * child fragments built from the MatchModel passed to newInstance. onCreate reads the match back
 * from the arguments, and the inner pager adapter reads that same field whenever it creates a
 * page. Tab titles come from string resources and are matched by index to the pages.
 */
package zalnolio.com.droid_app.fragments;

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

import zalnolio.com.droid_app.MatchOverviewFragment;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.MatchModel;

public class MatchCentrePagerFragment extends PslBaseFragment {

    private MatchModel match;
    private TabLayout tabLayout;

    public static MatchCentrePagerFragment newInstance(MatchModel match) {
        Bundle bundle = new Bundle();
        // The match travels as a Parcelable under "match", the same name onCreate reads.
        bundle.putParcelable("match", match);
        MatchCentrePagerFragment fragment = new MatchCentrePagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = getArguments().getParcelable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_centre_pager, container, false);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager makes the pages belong to this fragment, so they are
        // destroyed along with it.
        viewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        break;
                    case 1:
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
         * Must equal the length of titles, because getPageTitle indexes that array directly.
         */
        final int pageCount = 2;
        /**
         * Titles are built with the outer fragment's getString when the adapter is created, which
         * happens in setupViews while the fragment is attached.
         */
        private String[] titles = new String[]{getString(R.string.overview), getString(R.string.discussion)};

        public SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            PslBaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = MatchOverviewFragment.newInstance(match);
                    break;
                case 1:
                    // Team names come from the first two entries of getTeam(), so the match needs
                    // at least two teams. The discussion id is ymid when it is non-null and
                    // non-empty, otherwise matchid.
                    fragment = MatchDiscussionFragment.newInstance(match.getTeam().get(0).getTeam(),
                            match.getTeam().get(1).getTeam(), match.getYmid() != null && !match.getYmid().isEmpty() ?
                                    match.getYmid() : match.getMatchid());
                    break;
                // Same page as case 1. It is reached only if the pager asks for a position other
                // than 0 or 1.
                default:
                    fragment = MatchDiscussionFragment.newInstance(match.getTeam().get(0).getTeam(),
                            match.getTeam().get(1).getTeam(), match.getYmid() != null && !match.getYmid().isEmpty() ?
                                    match.getYmid() : match.getMatchid());
                    break;
            }
            return fragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be 0 or 1; any other value is outside the titles array.
            return titles[position];
        }

    }
}
