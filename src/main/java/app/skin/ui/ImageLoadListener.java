package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Image load listener for a HorizontalSkinAdapter row. It hides the spinner whether loading
 * succeeds or fails.
 */
public class ImageLoadListener implements d.c.a.q.e_2 {
    public final HorizontalSkinAdapter.HorizontalSkinViewHolder holder;

    public ImageLoadListener(HorizontalSkinAdapter adapter, HorizontalSkinAdapter.HorizontalSkinViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Object resource, Object model, d.c.a.q.j.h_2 target, d.c.a.m.a dataSource,
                     boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // On success the spinner is hidden and the image view is made visible.
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean b(d.c.a.m.s.r e, Object model, d.c.a.q.j.h_2 target, boolean isFirstResource) {
        // On failure only the spinner is hidden, and the image view keeps its current visibility.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
