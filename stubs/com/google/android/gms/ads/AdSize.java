// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads).
package com.google.android.gms.ads;

/**
 * The size of an ad in dp; FULL_WIDTH stands for the width of the screen.
 */
public final class AdSize {

    public static final int FULL_WIDTH = -1;

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
