// Stand-in for AdmobAdapter's AdmobAdapterCalculator (com.clockbyte.admobadapter), which is not
// served: the position arithmetic of the ad wrapper.
package com.clockbyte.admobadapter;

/**
 * Ad k (from 0) sits at wrapper position firstAdIndex + k * (noOfDataBetweenAds + 1), so
 * firstAdIndex rows come before the first ad and noOfDataBetweenAds rows between two ads.
 */
public class AdmobAdapterCalculator {

    private final int mFirstAdIndex;
    private final int mNoOfDataBetweenAds;

    public AdmobAdapterCalculator(int firstAdIndex, int noOfDataBetweenAds) {
        mFirstAdIndex = firstAdIndex;
        mNoOfDataBetweenAds = noOfDataBetweenAds;
    }

    /**
     * Maps a wrapper position back to the wrapped adapter's row, given how many ads the wrapper
     * shows (which already bounds the ads, so sourceItemCount is not needed).
     */
    public int getOriginalContentPosition(int position, int fetchedAdsCount, int sourceItemCount) {
        int adsBefore = 0;
        if (position > mFirstAdIndex) {
            int step = mNoOfDataBetweenAds + 1;
            adsBefore = Math.min(fetchedAdsCount, (position - mFirstAdIndex + step - 1) / step);
        }
        return position - adsBefore;
    }
}
