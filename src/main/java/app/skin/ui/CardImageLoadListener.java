/*
 * Hides a card row's loading spinner when Glide finishes its image request, whether it succeeded
 * or failed, so the spinner never outlives the request.
 */
package app.skin.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CardImageLoadListener implements RequestListener<Drawable> {
    public final CardSkinAdapter.CardSkinViewHolder holder;

    public CardImageLoadListener(CardSkinAdapter adapter, CardSkinAdapter.CardSkinViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Returning false leaves the failure to Glide's default handling, such as any error drawable
     * set on the request.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    /**
     * Returning false lets Glide go on to set the drawable into the target ImageView itself.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
