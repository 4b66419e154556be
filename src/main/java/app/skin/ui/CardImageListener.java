/*
 * Glide request listener for a featured-pack card that hides the holder's loading spinner once the
 * image request ends, whether it succeeded or failed.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CardImageListener implements RequestListener<Drawable> {
    public final FeaturedPackAdapter.ViewHolder holder;
    
    public CardImageListener(final FeaturedPackAdapter skinCardAdapter3, final FeaturedPackAdapter.ViewHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the drawable on the target itself.
        return false;
    }
    
    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // False again leaves failure handling, such as any error drawable, to Glide.
        return false;
    }
}
