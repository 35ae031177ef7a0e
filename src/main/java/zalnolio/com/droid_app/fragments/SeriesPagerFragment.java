/*
 * Hosts three SeriesFragment pages (ongoing, past and upcoming) in a ViewPager linked to a
 * scrollable TabLayout. onCreateView inflates the layout, and initViews attaches the pager adapter
 * and then ties the tabs to it. The adapter maps each tab position to the series type
 * SeriesFragment expects, and its title array follows the same order.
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

import zalnolio.com.droid_app.R;

public class SeriesPagerFragment extends PslBaseFragment {


    public static SeriesPagerFragment newInstance() {
        Bundle args = new Bundle();

        SeriesPagerFragment fragment = new SeriesPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in its activity's options menu callbacks.
        setHasOptionsMenu(true);
    }


    private void initViews(View v) {
        TabLayout tabLayout = (TabLayout) v.findViewById(R.id.sliding_tabs);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // Uses getChildFragmentManager(), so the tab fragments are tied to this fragment and its
        // view rather than to the activity.
        viewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
        // setupWithViewPager creates one tab per page and takes each label from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Scrollable mode keeps tabs at their natural width instead of squeezing them to fit the
        // screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_pager, container, false);
        initViews(view);

        return view;
    }

    /**
     * The class is inner, not static, so its constructor can call the fragment's getString; it
     * must be built while the fragment is attached.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * This count must match the three titles and the getItem cases; getPageTitle indexes the
         * array directly, so a larger count would throw.
         */
        final int count = 3;
        private String tabTitles[];

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);

            tabTitles = new String[]{
                    getString(R.string.ongoing_series),
                    getString(R.string.past_series),
                    getString(R.string.upcoming_series),
            };
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * FragmentPagerAdapter only calls this when the manager doesn't already hold a fragment
         * for the position. Position 0 gives type 1 (OngoingSeries) and 1 gives type 2
         * (PastSeries, through SeriesFragment's fallback branch); 2 and any other position give
         * type 3 (UpcomingSeries).
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = SeriesFragment.newInstance(1);
                    break;
                case 1:
                    fragment = SeriesFragment.newInstance(2);
                    break;
                case 2:
                    fragment = SeriesFragment.newInstance(3);
                    break;
                default:
                    fragment = SeriesFragment.newInstance(3);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
