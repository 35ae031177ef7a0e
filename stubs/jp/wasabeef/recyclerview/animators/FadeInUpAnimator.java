// Stand-in for recyclerview-animators' FadeInUpAnimator: the served 1.1.0 does not match
// recyclerview 25.3.1, so this one builds on the support library's DefaultItemAnimator.
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Added items fade in (DefaultItemAnimator) while sliding up a quarter of their height.
 */
public class FadeInUpAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationY(holder.itemView.getHeight() * 0.25f);
        return super.animateAdd(holder);
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        ObjectAnimator.ofFloat(item.itemView, View.TRANSLATION_Y, 0f)
                .setDuration(getAddDuration()).start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        item.itemView.setTranslationY(0f);
    }
}
