package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * The holder's progress bar is hidden on both outcomes. Only a successful load shows the image and
 * hides SubSkinHorizontalActivity.progressBar5; after a failure, the image keeps its previous
 * visibility.
 */
public class SubSkinImageLoadListener implements d.c.a.q.e_2<Drawable> {
    public final SkinCardAdapter.CardViewHolder holder;

    public SubSkinImageLoadListener(SkinCardAdapter adapter, SkinCardAdapter.CardViewHolder holder) {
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
        SubSkinHorizontalActivity.progressBar5.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
