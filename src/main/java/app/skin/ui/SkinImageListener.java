package app.skin.ui;

import android.view.View;

public class SkinImageListener implements d.c.a.q.e_2 {
    public final HorizontalCardAdapter.HorizontalViewHolder holder;
    
    public SkinImageListener(final HorizontalCardAdapter horizontalCardAdapter, final HorizontalCardAdapter.HorizontalViewHolder holder) {
        this.holder = holder;
    }
    
    /**
     * Both callbacks, the one given a resource and the one given an exception, only hide the row's
     * progress bar, so the spinner never stays up.
     */
    @Override
    public boolean a(final Object resource, final Object model, final d.c.a.q.j.h_2 target, final d.c.a.m.a dataSource, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
    
    @Override
    public boolean b(final d.c.a.m.s.r exception, final Object model, final d.c.a.q.j.h_2 target, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
