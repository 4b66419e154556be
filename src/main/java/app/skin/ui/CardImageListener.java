package app.skin.ui;

import android.view.View;

public class CardImageListener implements d.c.a.q.e_2 {
    public final SkinCardAdapter3.ViewHolder holder;
    
    public CardImageListener(final SkinCardAdapter3 skinCardAdapter3, final SkinCardAdapter3.ViewHolder holder) {
        this.holder = holder;
    }
    
    /**
     * Both callbacks only hide the row's progress bar, so the spinner goes away on the resource
     * variant and on the exception variant alike.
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
