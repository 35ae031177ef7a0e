// Stand-in for AdmobAdapter's AdmobExpressRecyclerAdapterWrapper
// (com.clockbyte.admobadapter.expressads), which is not served: it places empty ad rows among the
// app's rows, since no ad ever loads here.
package com.clockbyte.admobadapter.expressads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.AdmobAdapterCalculator;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Shows every row of the wrapped adapter and, between them, up to limitOfAds ad rows (each an
 * empty NativeExpressAdView): the first after firstAdIndex rows, then one after every
 * noOfDataBetweenAds rows. An ad row only appears once the rows meant to come before it exist
 * (and never in an empty list).
 */
public class AdmobExpressRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_AD = Integer.MIN_VALUE;

    private final String mAdUnitId;
    private final AdSize mAdSize;
    private RecyclerView.Adapter mAdapter;
    private int mLimitOfAds;
    private int mNoOfDataBetweenAds;
    private int mFirstAdIndex;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /** No ad is requested, so the test devices are not kept. */
    public AdmobExpressRecyclerAdapterWrapper(Context context, String adUnitId, String[] testDevicesIds,
                                              AdSize adSize) {
        mAdUnitId = adUnitId;
        mAdSize = adSize;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mObserver);
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setLimitOfAds(int limitOfAds) {
        mLimitOfAds = limitOfAds;
        notifyDataSetChanged();
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        mNoOfDataBetweenAds = noOfDataBetweenAds;
        notifyDataSetChanged();
    }

    public void setFirstAdIndex(int firstAdIndex) {
        mFirstAdIndex = firstAdIndex;
        notifyDataSetChanged();
    }

    public AdmobAdapterCalculator getAdapterCalculator() {
        return new AdmobAdapterCalculator(mFirstAdIndex, mNoOfDataBetweenAds);
    }

    /** The number of ad rows now in the list. */
    public int getFetchingAdsCount() {
        int sourceCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (sourceCount == 0 || mLimitOfAds <= 0 || mFirstAdIndex > sourceCount) {
            return 0;
        }
        if (mNoOfDataBetweenAds == 0) {
            return mLimitOfAds;
        }
        // The ad count here is row arithmetic alone; AdmobAdapter counts the ads its fetcher
        // actually requested.
        return Math.min(mLimitOfAds, (sourceCount - mFirstAdIndex) / mNoOfDataBetweenAds + 1);
    }

    private boolean isAdRow(int position) {
        int offset = position - mFirstAdIndex;
        return offset >= 0 && offset % (mNoOfDataBetweenAds + 1) == 0
                && offset / (mNoOfDataBetweenAds + 1) < getFetchingAdsCount();
    }

    private int toContentPosition(int position) {
        return getAdapterCalculator().getOriginalContentPosition(position, getFetchingAdsCount(),
                mAdapter.getItemCount());
    }

    @Override
    public int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount() + getFetchingAdsCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAdRow(position) ? VIEW_TYPE_AD : mAdapter.getItemViewType(toContentPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_AD) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
        // The view gets its size and unit but no loadAd call, so every ad row stays empty, unlike
        // AdmobAdapter, which loads an ad into its ad views.
        NativeExpressAdView adView = new NativeExpressAdView(parent.getContext());
        adView.setAdSize(mAdSize);
        adView.setAdUnitId(mAdUnitId);
        adView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(adView) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAdRow(position)) {
            mAdapter.onBindViewHolder(holder, toContentPosition(position));
        }
    }
}
