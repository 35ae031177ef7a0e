/*
 * Lets a WebView's HTML5 video go full screen inside the hosting activity. onShowCustomView saves
 * the window's system UI flags and requested orientation, attaches the player view over the whole
 * decor view and switches to immersive mode. onHideCustomView detaches the view and restores both
 * saved values. The two calls share the customView, customViewCallback and saved-state fields, so
 * each hide relies on an earlier show having stored the callback.
 */
package zalnolio.com.droid_app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import zalnolio.com.droid_app.R;

public class MyWebClient extends WebChromeClient {
    private final Activity activity;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private int originalOrientation;
    private int originalUiVisibility;

    protected FrameLayout mFullscreenContainer;

    public MyWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // With no activity there are no resources to decode from, so no poster bitmap is supplied.
        if (this.activity == null) {
            return null;
        }
        return BitmapFactory.decodeResource(this.activity.getApplicationContext().getResources(), R.drawable.abc_tab_indicator_mtrl_alpha);
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) this.activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this.activity.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
        this.activity.setRequestedOrientation(this.originalOrientation);
        // The callback is told only after the window state has been restored. It is then cleared
        // so the next show starts without a stale callback.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // A show request that arrives while a view is already attached dismisses the current view
        // and returns without attaching the new one.
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = view;
        // Saved before the flags change below, so onHideCustomView can put back exactly what the
        // page was using.
        this.originalUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
        this.originalOrientation = this.activity.getRequestedOrientation();
        this.customViewCallback = customViewCallback;
        ((FrameLayout) this.activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Immersive full screen: hide navigation and status bars
        this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
