/*
 * Shows cricket series in a scrollable tab strip over a view pager with three pages (ongoing, past
 * and upcoming), each page a SeriesFragment built with its own number. onViewCreated binds the two
 * views, attaches the inner pager adapter, and links the tabs to the pager so the tab titles come
 * from the adapter.
 */
package zalnolio.com.droid_app;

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

import zalnolio.com.droid_app.fragments.SeriesFragment;

public class CricketSeriesActivityFragment extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    public CricketSeriesActivityFragment() {
    }

    /**
     * The bundle is empty, so the fragment receives no settings through its arguments.
     */
    public static CricketSeriesActivityFragment newInstance() {
        final Bundle args = new Bundle();
        CricketSeriesActivityFragment fragment = new CricketSeriesActivityFragment();
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cricket_series, container, false);
        return rootView;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, since the pager and tab fields are null until bound.
        bindViews(view);
        // The page fragments are nested in this fragment, so they go to its child fragment manager.
        viewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
        // The tabs are created from the adapter's count and getPageTitle, so titles and pages stay
        // in the same order.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the tab labels keep their natural width instead of being squeezed
        // to fit the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void bindViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    }
    /**
     * Maps pager positions to series fragments and titles. FragmentPagerAdapter calls getItem only
     * when no fragment exists yet for a position, and otherwise reuses the one it kept.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the length of titles, or getPageTitle goes out of bounds for the extra
         * positions.
         */
        final int count = 3;
        private String[] titles;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            // getString is called on the enclosing fragment, so the adapter can only be built
            // while that fragment is attached. The array order is the tab order.
            titles = new String[]{
                    getString(R.string.ongoing_series),
                    getString(R.string.past_series),
                    getString(R.string.upcoming_series),
            };
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment seriesFragment;
            // Position plus one is passed on: 0 gives 1, 1 gives 2 and 2 gives 3. The default also
            // gives 3 but cannot be reached while count is 3.
            switch (position) {
                case 0:
                    seriesFragment = SeriesFragment.newInstance(1);
                    break;
                case 1:
                    seriesFragment = SeriesFragment.newInstance(2);
                    break;
                case 2:
                    seriesFragment = SeriesFragment.newInstance(3);
                    break;
                default:
                    seriesFragment = SeriesFragment.newInstance(3);
                    break;
            }
            return seriesFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
