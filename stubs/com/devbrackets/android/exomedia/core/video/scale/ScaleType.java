// Stand-in for ExoMedia 3.x's ScaleType (com.devbrackets.android.exomedia.core.video.scale).
package com.devbrackets.android.exomedia.core.video.scale;

/**
 * How the video is scaled into its view.
 */
public enum ScaleType {
    FIT_CENTER
}
