/*
 * Shows a web page whose URL comes from the remote-config key "youtube_live_video_url". A native
 * express ad is shown with it only when the "ads_enabled" flag is true. All setup happens in
 * onCreateView, and the ad view hides itself if its load fails.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.R;

public class LiveFragment extends PslBaseFragment {

    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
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
        View view = inflater.inflate(R.layout.fragment_live_web_view, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        final NativeExpressAdView nativeAdView = (NativeExpressAdView) view.findViewById(R.id.nativ_ad);
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            nativeAdView.setAdListener(new AdListener() {
                // On a load failure the ad is destroyed and hidden, but only when isActive()
                // returns true. A callback that arrives while that is false leaves the views
                // untouched.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (isActive()) {
                        nativeAdView.destroy();
                        nativeAdView.setVisibility(View.GONE);
                    }
                }
            });
            nativeAdView.loadAd(requestBuilder.build());
        } else {
            nativeAdView.setVisibility(View.GONE);
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        // JavaScript is enabled, and pages may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The URL is read from remote config every time the view is created, so a newly fetched
        // value applies the next time the view is built.
        String url = FirebaseRemoteConfig.getInstance().getString("youtube_live_video_url");
        webView.loadUrl(url);
        return view;
    }

}
