// Stand-in for AboutBuilder of MaterialAbout (com.vansuita.materialabout), which is not served.
package com.vansuita.materialabout.builder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vansuita.materialabout.views.AboutView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an about card in code: cover, photo, name, subtitle, links (each opens its target when
 * tapped) and the app's icon and name.
 */
public class AboutBuilder {

    private final Context mContext;
    private int mCover;
    private int mPhoto;
    private String mName;
    private String mSubTitle;
    private int mAppIcon;
    private int mAppName;
    private boolean mWrapScrollView;
    private final List<String> mLinkLabels = new ArrayList<>();
    private final List<Uri> mLinkTargets = new ArrayList<>();

    private AboutBuilder(Context context) {
        mContext = context;
    }

    public static AboutBuilder with(Context context) {
        return new AboutBuilder(context);
    }

    public AboutBuilder setCover(int drawableRes) {
        mCover = drawableRes;
        return this;
    }

    public AboutBuilder setPhoto(int drawableRes) {
        mPhoto = drawableRes;
        return this;
    }

    public AboutBuilder setName(String name) {
        mName = name;
        return this;
    }

    public AboutBuilder setSubTitle(String subTitle) {
        mSubTitle = subTitle;
        return this;
    }

    public AboutBuilder setAppIcon(int drawableRes) {
        mAppIcon = drawableRes;
        return this;
    }

    public AboutBuilder setAppName(int stringRes) {
        mAppName = stringRes;
        return this;
    }

    public AboutBuilder setWrapScrollView(boolean wrap) {
        mWrapScrollView = wrap;
        return this;
    }

    /** Accepted for the chain; this stand-in shows the links at once, without animation. */
    public AboutBuilder setLinksAnimated(boolean animated) {
        return this;
    }

    public AboutBuilder addEmailLink(String email) {
        return addLink("Email", Uri.parse("mailto:" + email));
    }

    public AboutBuilder addGooglePlayStoreLink(String developerId) {
        return addLink("Google Play", Uri.parse("market://dev?id=" + developerId));
    }

    public AboutBuilder addWebsiteLink(String url) {
        return addLink("Website", Uri.parse(url));
    }

    private AboutBuilder addLink(String label, Uri target) {
        mLinkLabels.add(label);
        mLinkTargets.add(target);
        return this;
    }

    public AboutView build() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView cover = new ImageView(mContext);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(mCover);
        card.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (140 * density)));
        ImageView photo = new ImageView(mContext);
        photo.setImageResource(mPhoto);
        LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams((int) (96 * density),
                (int) (96 * density));
        photoParams.topMargin = -(int) (48 * density);
        card.addView(photo, photoParams);
        addText(card, mName, 22, padding).setTypeface(Typeface.DEFAULT_BOLD);
        addText(card, mSubTitle, 16, 0);

        LinearLayout links = new LinearLayout(mContext);
        links.setGravity(Gravity.CENTER);
        // Each link is a plain text label with a fixed name, shown in the order it was added,
        // whereas the library shows links as icons.
        for (int i = 0; i < mLinkLabels.size(); i++) {
            final Uri target = mLinkTargets.get(i);
            TextView link = new TextView(mContext);
            link.setText(mLinkLabels.get(i));
            link.setPadding(padding, padding, padding, padding);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, target));
                }
            });
            links.addView(link);
        }
        card.addView(links);

        TextView app = addText(card, mContext.getString(mAppName), 16, padding);
        app.setCompoundDrawablesWithIntrinsicBounds(0, mAppIcon, 0, 0);

        AboutView about = new AboutView(mContext);
        if (mWrapScrollView) {
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(card);
            about.addView(scroll);
        } else {
            about.addView(card);
        }
        return about;
    }

    private TextView addText(LinearLayout parent, String text, int sizeSp, int topPadding) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, topPadding, 0, 0);
        parent.addView(view);
        return view;
    }
}
