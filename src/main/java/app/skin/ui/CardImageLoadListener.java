package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides the row's progress bar on both outcomes, so a failed load does not leave it spinning. The
 * adapter argument is not kept.
 */
public class CardImageLoadListener implements d.c.a.q.e_2<Drawable> {
    public final CardSkinAdapter.CardSkinViewHolder holder;

    public CardImageLoadListener(CardSkinAdapter adapter, CardSkinAdapter.CardSkinViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(d.c.a.m.s.r e, Object model, d.c.a.q.j.h_2<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, d.c.a.q.j.h_2<Drawable> target, d.c.a.m.a dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
