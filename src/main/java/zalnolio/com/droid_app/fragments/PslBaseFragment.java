/*
 * Base fragment for the app's screens. It opens UserProfileActivity for user name and picture
 * clicks and loads a native express ad into mNativeAd when remote config allows. It also maps list
 * positions through an adapter that mixes ads into content. Subclasses assign mNativeAd before
 * calling loadNativeAd, and onDestroy destroys whichever ad view is current at that point.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.fragments.BaseFragment;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.UserProfileActivity;
import zalnolio.com.droid_app.interfaces.UserProfileClickListener;

public class PslBaseFragment extends BaseFragment implements UserProfileClickListener {

    /**
     * Set by subclasses. The failure handler in loadNativeAd may swap it for a new view, so an old
     * reference held elsewhere can point at a destroyed view.
     */
    protected NativeExpressAdView mNativeAd;
    /**
     * Filled in onCreate with the two test device string resources and the emulator id.
     */
    protected String[] mTestDeviceIds;

    @Override
    public void onUserNameClicked(String userId, String userName) {
        UserProfileActivity.start(getActivity(), userId, userName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTestDeviceIds = new String[]
                {getString(R.string.testDeviceId), getString(R.string.testDeviceId_2), AdRequest.DEVICE_ID_EMULATOR};

    }

    /**
     * Picture clicks open the same profile screen as name clicks.
     */
    @Override
    public void onUserProfilecPictureClicked(String userId, String userName) {
        UserProfileActivity.start(getActivity(), userId, userName);
    }

    /**
     * Does nothing when mNativeAd is null. When ads_enabled is false, including when remote config
     * holds no value for it, the view is hidden and no request is made.
     */
    protected void loadNativeAd() {
        if (mNativeAd != null) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
                mNativeAd.setVisibility(View.VISIBLE);
            } else {
                mNativeAd.setVisibility(View.GONE);
                return;
            }
            // Set an AdListener for the AdView, so the Activity can take action when an ad has finished
            // loading.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice(getString(R.string.testDeviceId))
                    .addTestDevice(getString(R.string.testDeviceId_2))
                    .build();
            mNativeAd.loadAd(adRequest);
            mNativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The view is shown again once an ad arrives, since a failure may have hidden
                    // it.
                    mNativeAd.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    mNativeAd.setVisibility(View.GONE);
                    String adUnitId = mNativeAd.getAdUnitId();
                    // On failure with the teams-list unit, swaps to the other unit and retries
                    // once; the other unit failing does not match, so there is no loop. A view
                    // takes its unit only once, so the other unit loads in a new view of the same
                    // size, put in the failed one's place.
                    if (adUnitId.equals(getString(R.string.teams_list_native_ad_unit))) {
                        NativeExpressAdView failedAd = mNativeAd;
                        mNativeAd = new NativeExpressAdView(getActivity());
                        mNativeAd.setVisibility(View.GONE);
                        mNativeAd.setAdSize(failedAd.getAdSize());
                        mNativeAd.setAdUnitId(getString(R.string.facebook_video_player_native_ad_unit_id));
                        ViewGroup parent = (ViewGroup) failedAd.getParent();
                        parent.addView(mNativeAd, parent.indexOfChild(failedAd), failedAd.getLayoutParams());
                        parent.removeView(failedAd);
                        failedAd.destroy();
                        // Reattaching this same listener lets onAdLoaded show the replacement
                        // view, and routes its failure back here, where the unit check stops any
                        // further retry.
                        mNativeAd.setAdListener(this);
                        // Start loading the ad.
                        mNativeAd.loadAd(adRequest);
                    }
                }
            });
        }
    }

    /**
     * Converts a position in the ad-wrapping adapter to the position in its wrapped content
     * adapter. The library works this out from the number of ads being fetched and the content
     * item count. It returns -1 when no adapter is given.
     */
    public static int getCorrectItemPosition(AdmobExpressRecyclerAdapterWrapper adapter, int suspectedPostion) {
        int correctPosition = -1;
        if (adapter != null) {
            correctPosition = adapter.getAdapterCalculator().getOriginalContentPosition(suspectedPostion,
                    adapter.getFetchingAdsCount(), adapter.getAdapter().getItemCount());
        }

        return correctPosition;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNativeAd != null) {
            // Destroys the current ad view, which is the replacement if a failed unit was swapped
            // out.
            mNativeAd.destroy();
        }
    }
}
