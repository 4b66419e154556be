/*
 * Hides the spinner of one horizontal card once its Glide image request ends, whether the request
 * succeeded or failed. Only the view holder is kept; the adapter passed to the constructor is not
 * stored.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HorizontalCardImageListener implements RequestListener<Drawable> {
    public final HorizontalCardAdapter.HorizontalViewHolder holder;
    
    public HorizontalCardImageListener(final HorizontalCardAdapter horizontalCardAdapter, final HorizontalCardAdapter.HorizontalViewHolder holder) {
        // The listener keeps a holder rather than a position, so the spinner it hides is always
        // the one in this holder's view, even if the holder has since been bound to another row.
        this.holder = holder;
    }
    
    /**
     * Both callbacks, the one given a resource and the one given an exception, only hide the row's
     * progress bar, so the spinner never stays up.
     */
    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on and set the loaded drawable into the target itself.
        return false;
    }
    
    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false here too leaves Glide to apply its own failure handling to the target.
        return false;
    }
}
