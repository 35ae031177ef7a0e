/*
 * Gives each RecyclerView grid cell offsets so that the columns are evenly spaced. getItemOffsets
 * takes the column from the adapter position modulo spanCount, then splits the spacing between
 * neighbouring cells' right and left edges, and adds outer margins when includeEdge is set.
 */
package com.renvezo.android_video_apps_common.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanIndex = parent.getChildAdapterPosition(view) % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so each inner gap is 10+20 or 20+10 = 30 and each outer edge is 30.
            outRect.left = spacing - spanIndex * spacing / spanCount;
            outRect.right = (spanIndex + 1) * spacing / spanCount;

            if (parent.getChildAdapterPosition(view) < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // For the same grid, the left/right offsets here are 0/20, 10/10 and 20/0, and only
            // rows after the first get a top gap.
            outRect.left = spanIndex * spacing / spanCount;
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            if (parent.getChildAdapterPosition(view) >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
