/*
 * Shows four video lists as swipeable pages under a scrollable tab strip, and logs an Answers
 * custom event when a tab is selected. onCreateView inflates the layout and passes it to
 * setupTabsAndPager, which puts SampleFragmentPagerAdapter on the pager and binds the tabs to it.
 * The adapter builds each page's fragment on first request and keeps it in this container's
 * fields. Tab titles and event names come from the same four string resources in the same order,
 * so positions 0 to 3 mean the same tab in the adapter and in the listener.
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

public class VideosPagerContainer extends PslBaseFragment {


    /**
     * Cached page fragments, one per tab; each stays null until getItem first asks for its
     * position, and is then reused for as long as this container lives.
     */
    private VideosFragmentNew internationalFragment;
    private VideosFragmentNew domesticFragment;
    private OfflineVideosFragment offlineFragment;
    private FavouriteVideosFragment favouriteFragment;
    private TabLayout tabLayout;


    public VideosPagerContainer() {
        // Required empty public constructor
    }


    /**
     * Attaches an empty argument Bundle, so getArguments() on a fragment built here returns a
     * non-null Bundle.
     */
    public static VideosPagerContainer newInstance() {
        Bundle bundle = new Bundle();
        VideosPagerContainer fragment = new VideosPagerContainer();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_pager_conatiner, container, false);
        setupTabsAndPager(view);
        return view;
    }

    /**
     * Expects the inflated layout to contain sliding_tabs and viewpager; if either is missing,
     * findViewById returns null and the next call on it fails.
     */
    private void setupTabsAndPager(View view) {

        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPager mViewPager = view.findViewById(R.id.viewpager);

        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle
        // rather than the activity's.
        mViewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(),
                getActivity()));
        // Must come after setAdapter, because the tabs are built from the adapter's count and
        // getPageTitle, one tab per page.
        tabLayout.setupWithViewPager(mViewPager);



        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The event name is the tab's title string plus " Tab Selected"; position 2, for
                // example, logs the favorite_videos string followed by that suffix. Any other
                // position logs nothing, and unselect and reselect do nothing.
                switch (tab.getPosition()){
                    case 0:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.international) +
                                " Tab Selected"));
                        break;
                    case 1:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.domestic) +
                                " Tab Selected"));
                        break;
                    case 2:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.favorite_videos) +
                                " Tab Selected"));
                        break;
                    case 3:
                        Answers.getInstance().logCustom(new CustomEvent(getString(R.string.offline_videos) +
                                " Tab Selected"));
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


    /**
     * FragmentPagerAdapter for the video tabs; each tab's fragment is created once and reused.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

        final int tabCount = 4;
        /**
         * This order sets the tab order: index i titles page i in getItem and tab i in the
         * selection listener.
         */
        private String titles[];
        private Context context;


        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            // Calls the outer fragment's getString, so the adapter can only be built while that
            // fragment is attached.
            titles = new String[]{getString(R.string.international),
                    getString(R.string.domestic),
                    getString(R.string.favorite_videos),
                    getString(R.string.offline_videos)
            };
            this.context = context;

        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment
            // for the position yet. If it asks again, the cache returns the same instance. The
            // default branch falls back to the favourites page, though getCount keeps positions
            // within 0 to 3.
            PslBaseFragment fragment = null;
            switch (position) {
                case 0:
                   if(internationalFragment==null){
                        internationalFragment = VideosFragmentNew.newInstance("international");
                    }
                    fragment = internationalFragment;
                    break;

                case 1:
                    if(domesticFragment==null){
                        domesticFragment = VideosFragmentNew.newInstance("domestic");
                    }
                    fragment = domesticFragment;
                    break;

                case 2:
                    if(favouriteFragment==null){
                        favouriteFragment = FavouriteVideosFragment.newInstance();
                    }
                    fragment = favouriteFragment;
                    break;

                case 3:
                    if(offlineFragment==null){
                        offlineFragment = OfflineVideosFragment.newInstance();
                    }
                    fragment = offlineFragment;
                    break;

                default:
                    if(favouriteFragment==null){
                        favouriteFragment = FavouriteVideosFragment.newInstance();
                    }
                    fragment = favouriteFragment;

            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so a position outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }

    }


}
