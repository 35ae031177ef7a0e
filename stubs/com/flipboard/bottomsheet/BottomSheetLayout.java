// Stand-in for BottomSheetLayout of Flipboard's bottomsheet-core, which is not served.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around the screen content that shows a sheet view at the bottom, over a dimmed
 * content; tapping the dimmed part dismisses the sheet.
 */
public class BottomSheetLayout extends FrameLayout {

    private View mDim;
    private View mSheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The sheet appears at once here, while the library slides it in and lets it be dragged.
     */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        mDim = new View(getContext());
        mDim.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        mDim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(mDim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSheetView = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (mSheetView != null) {
            removeView(mDim);
            removeView(mSheetView);
            mDim = null;
            mSheetView = null;
        }
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }
}
