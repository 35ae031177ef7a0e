// Stand-in for MenuSheetView of Flipboard's bottomsheet-commons, which is not served.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A sheet listing a title and the visible items of a menu resource; a tapped item goes to the
 * listener.
 */
public class MenuSheetView extends LinearLayout {

    public enum MenuType {
        LIST
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final PopupMenu mPopup;
    private final OnMenuItemClickListener mListener;
    private final int mPadding;

    /**
     * The menuType argument is ignored, so items always show as a vertical list of rows; the
     * library's MenuSheetView also offers a GRID type.
     */
    public MenuSheetView(Context context, MenuType menuType, CharSequence title,
                         OnMenuItemClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mListener = listener;
        mPopup = new PopupMenu(context, this);
        mPadding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView titleView = addRow(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void inflateMenu(int menuRes) {
        Menu menu = mPopup.getMenu();
        mPopup.getMenuInflater().inflate(menuRes, menu);
        removeViews(1, getChildCount() - 1);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = addRow(item.getTitle());
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(mPadding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onMenuItemClick(item);
                }
            });
        }
    }

    private TextView addRow(CharSequence text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(mPadding, mPadding, mPadding, mPadding);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
