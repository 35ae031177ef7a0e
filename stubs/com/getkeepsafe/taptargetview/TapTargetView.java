// Stand-in for TapTargetView (com.getkeepsafe.taptargetview); the served versions need AndroidX,
// which this support-library build does not have.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A hint laid over the whole activity: a veil in the outer circle colour, a circle around the
 * target view with the view drawn on it, and the title and description beside it. A tap on the
 * target goes to the listener; a tap elsewhere dismisses the hint when it is cancelable.
 */
public class TapTargetView extends FrameLayout {

    /** Told about taps on the target; by default a tap dismisses the hint. */
    public static class Listener {

        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }
    }

    private final TapTarget mTarget;
    private final Listener mListener;
    private final LinearLayout mTextBlock;
    private final Paint mOuterPaint = new Paint();
    private final Paint mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTargetRadius;
    private final int[] mTargetLocation = new int[2];
    private final int[] mOwnLocation = new int[2];
    private float mCenterX;
    private float mCenterY;

    /**
     * The hint appears at once here, while the library animates it in.
     */
    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        mTarget = target;
        mListener = listener;
        setWillNotDraw(false);
        // Without a colour the veil is black here, while the library takes the theme's primary
        // colour.
        mOuterPaint.setColor(color(target.outerCircleColorRes, Color.BLACK));
        mOuterPaint.setAlpha((int) (target.outerCircleAlpha * 255));
        mTargetPaint.setColor(color(target.targetCircleColorRes, Color.WHITE));
        mTargetPaint.setStyle(target.transparentTarget ? Paint.Style.STROKE : Paint.Style.FILL);
        mTargetRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, target.targetRadius,
                getResources().getDisplayMetrics());

        mTextBlock = new LinearLayout(context);
        mTextBlock.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (mTargetRadius / 2);
        mTextBlock.setPadding(padding, padding, padding, padding);
        addText(target.title, target.titleTextSize, target.titleTextColorRes);
        addText(target.description, target.descriptionTextSize, target.descriptionTextColorRes);
        addView(mTextBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    private void addText(CharSequence text, int sizeSp, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color(colorRes, Color.WHITE));
        view.setTypeface(mTarget.typeface);
        mTextBlock.addView(view);
    }

    private int color(int colorRes, int fallback) {
        return colorRes == 0 ? fallback : ContextCompat.getColor(getContext(), colorRes);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The target may move (or be laid out only now), so the circle follows it on each frame.
        mTarget.view.getLocationOnScreen(mTargetLocation);
        getLocationOnScreen(mOwnLocation);
        float left = mTargetLocation[0] - mOwnLocation[0];
        float top = mTargetLocation[1] - mOwnLocation[1];
        mCenterX = left + mTarget.view.getWidth() / 2f;
        mCenterY = top + mTarget.view.getHeight() / 2f;
        // The text goes below a target in the upper half of the screen, above one in the lower.
        float textTop = mCenterY < getHeight() / 2f ? mCenterY + mTargetRadius
                : mCenterY - mTargetRadius - mTextBlock.getHeight();
        if (mTextBlock.getTranslationY() != textTop) {
            mTextBlock.setTranslationY(textTop);
        }

        canvas.drawRect(0, 0, getWidth(), getHeight(), mOuterPaint);
        canvas.drawCircle(mCenterX, mCenterY, mTargetRadius, mTargetPaint);
        canvas.save();
        canvas.translate(left, top);
        mTarget.view.draw(canvas);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mCenterX;
            float dy = event.getY() - mCenterY;
            if (dx * dx + dy * dy <= mTargetRadius * mTargetRadius) {
                mListener.onTargetClick(this);
            } else if (mTarget.cancelable) {
                // The library calls the listener's onTargetCancel here, which dismisses by
                // default, but this stub has no such hook.
                dismiss(false);
            }
        }
        return true;
    }

    /** Removes the hint; tappedTarget tells whether the target was tapped. */
    public void dismiss(boolean tappedTarget) {
        // No fade-out and no onTargetDismissed call here, unlike the library.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
