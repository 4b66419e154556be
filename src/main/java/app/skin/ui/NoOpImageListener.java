package app.skin.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for OthersCardAdapter that reacts to nothing. Both callbacks return false, so
 * Glide sets the image, or its error drawable, by itself.
 */
public class NoOpImageListener implements RequestListener<Drawable> {

    public NoOpImageListener(OthersCardAdapter adapter) {
    }

    @Override
    public boolean onResourceReady(@Nullable Drawable resource,
                     @Nullable Object model,
                     @Nullable Target<Drawable> target,
                     @Nullable DataSource dataSource,
                     boolean isFirstResource) {
        // Do NOT handle anything, Glide will handle it
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e,
                     @Nullable Object model,
                     @NonNull Target<Drawable> target,
                     boolean isFirstResource) {
        // Do NOT handle anything, Glide will handle it
        return false;
    }
}
