/*
 * Hosts two tabs, upcoming and past matches, in a ViewPager linked to a TabLayout, and logs a
 * custom analytics event each time one of them is selected. The inner pager adapter creates both
 * pages with null filters, so each page shows every match rather than one team's or one series'.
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

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import zalnolio.com.droid_app.R;

public class SchedulePagerContainer extends PslBaseFragment {

    public SchedulePagerContainer() {
        // Required empty public constructor
    }

    /**
     * No arguments are put in the bundle, so it stays empty.
     */
    public static SchedulePagerContainer newInstance() {

        Bundle args = new Bundle();

        SchedulePagerContainer fragment = new SchedulePagerContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options menu callbacks; no menu methods are overridden in
        // this class.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_pager_conatiner, container, false);
        setupTabs(rootView);
        return rootView;
    }

    private void setupTabs(View rootView) {
        TabLayout tabLayout = rootView.findViewById(R.id.sliding_tabs);
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // instead of the activity's.
        viewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String eventName;
                // The event name is the tab's title string plus " Tab Selected". Positions other
                // than 0 and 1 log nothing.
                switch (tab.getPosition()) {
                    case 0:
                        eventName = getString(R.string.upcoming_matches);
                        Answers.getInstance().logCustom(new CustomEvent(eventName + " Tab Selected"));
                        break;
                    case 1:
                        eventName = getString(R.string.past_matches);
                        Answers.getInstance().logCustom(new CustomEvent(eventName + " Tab Selected"));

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
         * The count of 2 must agree with the length of titles and with the cases in getItem. The
         * default branch is reached only if the count grows.
         */
        final int count = 2;
        /**
         * Titles are resolved with getString when the adapter is built in onCreateView, while the
         * fragment is attached.
         */
        private String titles[] = new String[]{getString(R.string.upcoming_matches), getString(R.string.past_matches)};

        public SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    // Null team and series ids select all matches, for example the whole
                    // PastMatches node ordered by date on the second page.
                    return UpcomingMatchesFirebaseFragment.newInstance(null, null);
                case 1:
                    return PastMatchesFirebaseFragment.newInstance(null, null);
                default:
                    return ComingSoonFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles holds two entries, so only positions 0 and 1 have a title.
            return titles[position];
        }
    }

}
