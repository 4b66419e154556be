/*
 * Glide request listener for one card view holder. It hides the holder's spinner when the image
 * load ends and, on success, also shows the image and hides the activity-wide progressBar6.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.up.skin.Activity.SubSkinHorizontalActivity;

public class GlideImageListener implements RequestListener<Drawable> {
    public final SkinkofCardAdapter.SkinkofCardViewHolder holder;

    public GlideImageListener(SkinkofCardAdapter adapter, SkinkofCardAdapter.SkinkofCardViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide continue its default failure handling, such as showing an
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // This view is static on the activity, so the first card to finish loading hides it for
        // the whole screen.
        SubSkinHorizontalActivity.progressBar6.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
