package app.skin.ui;

import android.view.View;

import com.up.skin.Activity.SubSkinHorizontalActivity;

  public class HorizontalImageListener implements d.c.a.q.e_2 {
    public final SkinListAdapter.SkinViewHolder holder;
    
    public HorizontalImageListener(final SkinListAdapter skinListAdapter, final SkinListAdapter.SkinViewHolder holder) {
        this.holder = holder;
    }
    
    /**
     * On the resource callback the activity-wide static progressBar1 is hidden, and the row's
     * container and image are made visible.
     */
    @Override
    public boolean a(final Object resource, final Object model, final d.c.a.q.j.h_2 target, final d.c.a.m.a dataSource, final boolean isFirstResource) {
        SubSkinHorizontalActivity.progressBar1.setVisibility(View.GONE);
        this.holder.container.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }
    
    /**
     * The exception callback only hides the row spinner. The container and image keep whatever
     * visibility they had before.
     */
    @Override
    public boolean b(final d.c.a.m.s.r exception, final Object model, final d.c.a.q.j.h_2 target, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
