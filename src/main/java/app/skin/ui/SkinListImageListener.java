/*
 * Glide listener for one SkinListAdapter row. A finished load reveals the row and hides both its
 * spinner and SubSkinHorizontalActivity's shared progressBar1. A failed load only stops the row
 * spinner. Each listener is tied to the holder it was created with, and it changes that holder's
 * views directly.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.up.skin.Activity.SubSkinHorizontalActivity;

  public class SkinListImageListener implements RequestListener<Drawable> {
    public final SkinListAdapter.SkinViewHolder holder;
    
    public SkinListImageListener(final SkinListAdapter skinListAdapter, final SkinListAdapter.SkinViewHolder holder) {
        this.holder = holder;
    }
    
    /**
     * On the resource callback the activity-wide static progressBar1 is hidden, and the row's
     * container and image are made visible.
     */
    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // progressBar1 is a static field, so it must already be set before any row finishes
        // loading. Every successful row load hides it again.
        SubSkinHorizontalActivity.progressBar1.setVisibility(View.GONE);
        this.holder.container.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.VISIBLE);
        // Returning false lets Glide continue and place the drawable into the target itself.
        return false;
    }
    
    /**
     * The exception callback only hides the row spinner. The container and image keep whatever
     * visibility they had before.
     */
    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false leaves the failure to Glide's normal handling for the target.
        return false;
    }
}
