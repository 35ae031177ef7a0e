// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview), which is not served.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows HTML as formatted text.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        // Unlike HtmlTextView, links are not made clickable and only the tags Html.fromHtml knows
        // are shown.
        setText(Html.fromHtml(html));
    }
}
