/*
 * Hosts two tabs, international and domestic, in a ViewPager linked to a TabLayout. Each tab is a
 * LiveScoreFragment created with the matching string. The child fragment manager holds the pages,
 * the adapter caches the two fragments in fields of the outer fragment, and each tab selection is
 * logged to Answers as a custom event.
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

public class LivePagerContainer extends Fragment {
    /**
     * Created on first request by the adapter and kept here, so getItem returns the same instance
     * for a position on later calls.
     */
    private LiveScoreFragment internationalFragment, domesticFragment;
    private TabLayout tabLayout;

    public static LivePagerContainer newInstance() {
        Bundle args = new Bundle();
        LivePagerContainer fragment = new LivePagerContainer();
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
        // The child fragment manager nests the pages under this fragment, and setupWithViewPager
        // builds the tabs from the adapter's page titles.
        pager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
        tabLayout.setupWithViewPager(pager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 logs "International Tab Selected" and position 1 logs "Domestic Tab
                // Selected"; any other position logs nothing.
                switch (tab.getPosition()) {
                    case 0:
                        Answers.getInstance().logCustom(new CustomEvent("International Tab Selected"));
                        break;
                    case 1:
                        Answers.getInstance().logCustom(new CustomEvent("Domestic Tab Selected"));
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
         * Must match the length of tabTitles, because getPageTitle indexes that array directly.
         */
        final int PAGE_COUNT = 2;
        private String tabTitles[];
        private Context context;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            // Titles are resolved with the outer fragment's getString, so the adapter can only be
            // built while that fragment is attached.
            tabTitles = new String[]{getString(R.string.international),
                    getString(R.string.domestic)};
            this.context = context;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the international fragment and 1 the domestic one; any other
            // position falls back to the international fragment.
            switch (position) {
                case 0:
                    if (internationalFragment == null) {
                        internationalFragment = LiveScoreFragment.newInstance("international");
                    }
                    return internationalFragment;
                case 1:
                    if (domesticFragment == null) {
                        domesticFragment = LiveScoreFragment.newInstance("domestic");
                    }
                    return domesticFragment;
                default:
                    if (internationalFragment == null) {
                        internationalFragment = LiveScoreFragment.newInstance("international");
                    }
                    return internationalFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 1 throw ArrayIndexOutOfBoundsException.
            return tabTitles[position];
        }

    }
}
