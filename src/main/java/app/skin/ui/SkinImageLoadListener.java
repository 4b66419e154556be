package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * Glide listener for UiCardAdapter rows. It always hides the row's spinner, and on success it also
 * shows the image view.
 */
public class SkinImageLoadListener implements RequestListener<Drawable> {

    public final UiCardAdapter.UiCardViewHolder holder;
    public SkinImageLoadListener(UiCardAdapter adapter, UiCardAdapter.UiCardViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                     DataSource dataSource, boolean isFirstResource) {
        // Hide progress bars and show image view when resource is ready
        holder.progressBar.setVisibility(View.GONE);
        // Also hides the static progress bar of SubSkinHorizontalActivity, so that field must be
        // set whenever a row image finishes loading.
        SubSkinHorizontalActivity.progressBar4.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);

        return false; // false = allow Glide to handle setting the resource
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                     boolean isFirstResource) {
        // Hide progress bar if loading failed
        holder.progressBar.setVisibility(View.GONE);
        return false; // or true to intercept default error drawable
    }
}
