// Stand-in for SimpleStatefulLayout of android-stateful-layout (here under the renamed package
// cz.garberix.jakub.view), which is not served: the state views are built in code.
package cz.garberix.jakub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A frame around one child from the layout (the content) that shows either the content, a
 * progress bar, an empty text or an offline text.
 */
public class SimpleStatefulLayout extends FrameLayout {

    private View mContent;
    private ProgressBar mProgress;
    private TextView mEmptyText;
    private TextView mOfflineText;

    public SimpleStatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mProgress = new ProgressBar(getContext());
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        mEmptyText = addStateText("Nothing to show yet");
        mOfflineText = addStateText("You are offline");
        showContent();
    }

    private TextView addStateText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        return view;
    }

    public void showContent() {
        showState(mContent);
    }

    public void showProgress() {
        showState(mProgress);
    }

    public void showEmpty() {
        showState(mEmptyText);
    }

    public void showOffline() {
        showState(mOfflineText);
    }

    private void showState(View state) {
        for (View view : new View[]{mContent, mProgress, mEmptyText, mOfflineText}) {
            view.setVisibility(view == state ? VISIBLE : GONE);
        }
    }
}
