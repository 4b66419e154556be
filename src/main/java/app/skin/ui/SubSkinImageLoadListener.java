/*
 * Handles the end of a Glide image request for a SkinCardAdapter row. It hides the row's spinner
 * in both outcomes; on success it also hides SubSkinHorizontalActivity's screen-level spinner and
 * makes the row's image visible.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.up.skin.Activity.SubSkinHorizontalActivity;

public class SubSkinImageLoadListener implements RequestListener<Drawable> {
    public final SkinCardAdapter.CardViewHolder holder;

    public SubSkinImageLoadListener(SkinCardAdapter adapter, SkinCardAdapter.CardViewHolder holder) {
        this.holder = holder;
    }

    /**
     * On failure the image view's visibility is left as it was, and returning false gives Glide
     * its default failure handling.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    /**
     * Returning false lets Glide still set the drawable into the target.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        SubSkinHorizontalActivity.progressBar5.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
