// Stand-in for TapTarget of TapTargetView (com.getkeepsafe.taptargetview); the served versions
// need AndroidX, which this support-library build does not have.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

/**
 * What a hint points at and how it looks. Colours are colour resource ids, sizes are sp and the
 * target radius is dp.
 */
public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;
    int outerCircleColorRes;
    float outerCircleAlpha = 0.96f;
    int targetCircleColorRes;
    int titleTextColorRes;
    int descriptionTextColorRes;
    int titleTextSize = 20;
    int descriptionTextSize = 18;
    Typeface typeface;
    boolean cancelable = true;
    boolean transparentTarget;
    int targetRadius = 44;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        outerCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetCircleColor(int colorRes) {
        targetCircleColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    public TapTarget titleTextColor(int colorRes) {
        titleTextColorRes = colorRes;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextColor(int colorRes) {
        descriptionTextColorRes = colorRes;
        return this;
    }

    /** Colour of both the title and the description. */
    public TapTarget textColor(int colorRes) {
        titleTextColorRes = colorRes;
        descriptionTextColorRes = colorRes;
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Accepted for the chain; this stand-in draws no shadow. */
    public TapTarget drawShadow(boolean draw) {
        return this;
    }

    /** Whether a tap away from the target dismisses the hint. */
    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Accepted for the chain; this stand-in draws the target view as it is. */
    public TapTarget tintTarget(boolean tint) {
        return this;
    }

    /** Whether the target circle is left unfilled (only its outline is drawn). */
    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }

    public TapTarget targetRadius(int dp) {
        targetRadius = dp;
        return this;
    }
}
