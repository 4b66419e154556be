/*
 * Glide listener for a horizontal skin row that swaps the row's progress bar for its image when
 * loading ends. On success the spinner is hidden and the image is shown. On failure only the
 * spinner is hidden, so the image keeps whatever visibility it had.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {
    public final HorizontalSkinAdapter.HorizontalSkinViewHolder holder;

    public ImageLoadListener(HorizontalSkinAdapter adapter, HorizontalSkinAdapter.HorizontalSkinViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                     boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        // Returning false lets Glide still place the drawable into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false leaves the failure handling to Glide, such as any error drawable set on
        // the request.
        return false;
    }
}
