/*
 * Lists the newest cricket news items in a recycler view, with ad slots placed between them, and
 * switches a stateful layout between progress, empty and content states. One Firebase query feeds
 * both the news adapter and a separate value listener, and that listener picks the empty or
 * content state after each load. onDestroyView releases both, because each new view builds a fresh
 * adapter and attaches the listener again.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.adapters.NewsFirebaseRecyclerAdapter;
import zalnolio.com.droid_app.fragments.PslBaseFragment;

import cz.garberix.jakub.view.SimpleStatefulLayout;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class NewsActivityFragment extends PslBaseFragment {

    private SimpleStatefulLayout statefulLayout;
    private RecyclerView recyclerView;
    private NewsFirebaseRecyclerAdapter newsAdapter;
    private Query newsQuery;
    /**
     * Fires after each data change or cancel and uses the adapter's item count: zero items shows
     * the empty state, otherwise content; if the adapter is not yet built it shows content.
     */
    ValueEventListener dataListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            if (newsAdapter != null && newsAdapter.getItemCount() == 0) {
                statefulLayout.showEmpty();
            } else {
                statefulLayout.showContent();
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (newsAdapter != null && newsAdapter.getItemCount() == 0) {
                statefulLayout.showEmpty();
            } else {
                statefulLayout.showContent();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        return view;
    }

    private void bindViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerview);
        mNativeAd = view.findViewById(R.id.native_ad);
        statefulLayout = view.findViewById(R.id.stateful_view);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // Ordering by publishedAt and keeping the last 60 gives the 60 items with the largest
        // publishedAt values.
        newsQuery = FirebaseDatabase.getInstance()
                .getReference()
                .child("cricket_news_feed")
                .orderByChild("publishedAt")
                .limitToLast(60);


        // Keeps the local copy of this query in sync even while no listener is attached.
        newsQuery.keepSynced(true);

        newsAdapter = new NewsFirebaseRecyclerAdapter(getActivity(), newsQuery, newsQuery.getRef());

        // Wraps the news adapter so ad rows are inserted among news rows; the ad cap, the spacing
        // between ads and the first ad position come from remote config as longs, cast to int.
        AdmobExpressRecyclerAdapterWrapper adapterWrapper =
                new AdmobExpressRecyclerAdapterWrapper(getActivity(), getString(R.string.youtube_single_player_ad_unit_id_L004), mTestDeviceIds,
                        new AdSize(360, 250));
        adapterWrapper.setAdapter(newsAdapter);
        adapterWrapper.setLimitOfAds((int) FirebaseRemoteConfig.getInstance()
                .getLong("list_ads_limit"));
        adapterWrapper.setNoOfDataBetweenAds((int) FirebaseRemoteConfig.getInstance()
                .getLong("list_ads_frequency"));
        adapterWrapper.setFirstAdIndex((int) FirebaseRemoteConfig.getInstance()
                .getLong("list_first_ad_index"));

        // Progress is shown before the listener is attached, and the first callback replaces it
        // with the empty or content state.
        statefulLayout.showProgress();
        newsQuery.addValueEventListener(dataListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        FadeInUpAnimator animator = new FadeInUpAnimator();
        animator.setAddDuration(200);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterWrapper);
    }

    @Override
    public void onDestroyView() {
        // Cleanup happens with the view, since onViewCreated sets up a new adapter and listener
        // for each view.
        if (newsAdapter != null) {
            newsAdapter.cleanup();
        }
        if (newsQuery != null) {
            newsQuery.removeEventListener(dataListener);
        }
        super.onDestroyView();
    }
}
