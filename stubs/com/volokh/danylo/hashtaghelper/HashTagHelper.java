// Stand-in for HashTagHelper (com.volokh.danylo:hashtag-helper), which is not served.
package com.volokh.danylo.hashtaghelper;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Colours the #hashtags of a TextView's text, now and whenever the text changes, and reports a
 * tapped tag (without its '#') to the listener.
 */
public class HashTagHelper implements TextWatcher {

    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static final class Creator {

        private Creator() {
        }

        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener);
        }
    }

    private final int mColor;
    private final OnHashTagClickListener mListener;

    private HashTagHelper(int color, OnHashTagClickListener listener) {
        mColor = color;
        mListener = listener;
    }

    public void handle(TextView textView) {
        textView.addTextChangedListener(this);
        // Set even for a null listener, so tapping a tag then throws; HashTagHelper makes tags
        // tappable only when given a listener.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again passes it through afterTextChanged as an Editable.
        textView.setText(textView.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) {
            text.removeSpan(span);
        }
        int i = 0;
        while (i < text.length()) {
            if (text.charAt(i) != '#') {
                i++;
                continue;
            }
            int end = i + 1;
            while (end < text.length()
                    && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_')) {
                end++;
            }
            if (end > i + 1) {
                text.setSpan(new TagSpan(text.subSequence(i + 1, end).toString()), i, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
    }

    private class TagSpan extends ClickableSpan {

        private final String mTag;

        TagSpan(String tag) {
            mTag = tag;
        }

        @Override
        public void onClick(View widget) {
            mListener.onHashTagClicked(mTag);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(mColor);
        }
    }
}
