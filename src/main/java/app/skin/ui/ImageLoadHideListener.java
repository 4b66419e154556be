package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for OthersCardAdapter rows. Both callbacks hide the spinner, so it never stays
 * visible after a load ends, whether it succeeds or fails.
 */
public class ImageLoadHideListener implements RequestListener<Drawable> {

    public final OthersCardAdapter.CardViewHolder holder;
    public ImageLoadHideListener(OthersCardAdapter adapter, OthersCardAdapter.CardViewHolder holder) {

        // Only the holder is kept; its progress bar is the one hidden.
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                     DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false; // return false to continue normal handling
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                     boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false; // false = allow Glide to set error drawable
    }
}
