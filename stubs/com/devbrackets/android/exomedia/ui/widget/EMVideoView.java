// Stand-in for ExoMedia 3.x's EMVideoView (com.devbrackets.android.exomedia.ui.widget), whose
// ExoPlayer engine is not here: an empty view that decodes nothing.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * A video view. Once a video is set, the prepared listener hears on the main looper; the video
 * neither fails nor ends here, so the error and completion listeners hear nothing.
 */
public class EMVideoView extends FrameLayout {

    private final VideoControls mVideoControls = new VideoControls();
    private OnPreparedListener mOnPreparedListener;
    private Uri mVideoUri;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    private boolean mPlaying;

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        mVideoUri = Uri.parse(path);
        mPlaying = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
    }

    public void start() {
        mPlaying = mVideoUri != null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /** The view keeps no aspect ratio of its own, since nothing is decoded. */
    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) {
    }

    /** No preview is drawn. */
    public void setPreviewImage(Uri uri) {
    }

    public VideoControls getVideoControls() {
        return mVideoControls;
    }

    public void showControls() {
        mVideoControls.show();
    }
}
