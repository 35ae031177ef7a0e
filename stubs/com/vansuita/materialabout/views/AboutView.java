// Stand-in for AboutView of MaterialAbout (com.vansuita.materialabout), which is not served.
package com.vansuita.materialabout.views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view AboutBuilder builds; it holds the about card.
 */
public class AboutView extends FrameLayout {

    public AboutView(Context context) {
        super(context);
    }
}
