/*
 * Shows one series as a tabbed pager of child fragments for schedule, past matches, teams and
 * points table. newInstance packs the series model and an int type into the arguments, and
 * onCreate reads them back. onCreateView inflates the layout and wires a ViewPager to a TabLayout.
 * The inner SeriesPagerAdapter reads the outer series to decide how many tabs exist. It also
 * caches each page fragment in an outer field, so a page requested again reuses the same instance.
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

import zalnolio.com.droid_app.fragments.PastMatchesFirebaseFragment;
import zalnolio.com.droid_app.fragments.PointsTableFragment;
import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.fragments.SeriesParticipantsFragment;
import zalnolio.com.droid_app.fragments.UpcomingMatchesFirebaseFragment;
import zalnolio.com.droid_app.upcoming_series_models.SeriesModel;

public class SeriesDetailActivityFragment extends PslBaseFragment {
    private SeriesModel series;

    private PointsTableFragment pointsTableFragment;
    private SeriesParticipantsFragment participantsFragment;
    private TabLayout tabLayout;

    private PastMatchesFirebaseFragment pastMatchesFragment;
    private UpcomingMatchesFirebaseFragment upcomingMatchesFragment;
    private int seriesType;

    /**
     * The key "series_id_key" carries the whole parcelable model, not just an id, and onCreate
     * must read back the same two keys.
     */
    public static SeriesDetailActivityFragment newInstance(SeriesModel series, int type) {
        Bundle args = new Bundle();
        args.putParcelable("series_id_key", series);
        args.putInt("series_type", type);

        SeriesDetailActivityFragment fragment = new SeriesDetailActivityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are set only by newInstance; a fragment built with the bare constructor would
        // make getArguments() return null here.
        series = getArguments().getParcelable("series_id_key");
        seriesType = getArguments().getInt("series_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_series_detail, container, false);

        setupTabs(rootView);

        return rootView;
    }

    private void setupTabs(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows it.
        viewPager.setAdapter(new SeriesPagerAdapter(getChildFragmentManager(), getActivity()));
        // The tabs are built from the adapter's page titles, which is why the adapter is set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);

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


    class SeriesPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles are fixed in page order and sized for the four-tab case; getCount never returns
         * more than four, so getPageTitle stays in range.
         */
        private String tabTitles[] = new String[]{getString(R.string.schedule), getString(R.string.past_matches), getString(R.string.teams), getString(R.string.points)};

        public SeriesPagerAdapter(FragmentManager fm, Context cxt) {
            super(fm);
        }

        @Override
        public int getCount() {
            // There are four tabs when the series id equals this literal or the series has more
            // than two teams, and two otherwise, leaving only schedule and past matches. For
            // example, three teams give 4, while two teams with a different id give 2.
            if (series.getSeriesId().equals("12492") || series.getParticipant().getTeam().size() > 2) {
                return 4;
            } else {
                return 2;
            }

        }

        @Override
        public Fragment getItem(int position) {
            PslBaseFragment fragment = null;

            // FragmentPagerAdapter calls getItem only when it has no fragment stored for a
            // position; the null checks add a second cache in the outer fields.
            switch (position) {
                case 0:
                    if (upcomingMatchesFragment == null) {
                        // Passes null in the first slot and the series id in the second, the
                        // reverse of how the team screen calls the same factory.
                        upcomingMatchesFragment = UpcomingMatchesFirebaseFragment.newInstance(null, series.getSeriesId());
                    }
                    fragment = upcomingMatchesFragment;
                    break;
                case 1:
                    if (pastMatchesFragment == null) {
                        pastMatchesFragment = PastMatchesFirebaseFragment.newInstance(null, series.getSeriesId());
                    }
                    fragment = pastMatchesFragment;
                    break;
                case 2:
                    if (participantsFragment == null) {
                        participantsFragment = SeriesParticipantsFragment.newInstance(series, seriesType);
                    }
                    fragment = participantsFragment;
                    break;
                case 3:
                    if (pointsTableFragment == null) {
                        pointsTableFragment = PointsTableFragment.newInstance("ct17");
                    }
                    fragment = pointsTableFragment;
                    break;
                default:
                    if (pointsTableFragment == null) {
                        pointsTableFragment = PointsTableFragment.newInstance("ct17");
                    }
                    fragment = pointsTableFragment;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
