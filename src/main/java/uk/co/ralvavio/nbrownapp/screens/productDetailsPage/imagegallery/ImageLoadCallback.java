/*
 * Adapts a no-argument Kotlin function into a Glide RequestListener for drawables, so one action
 * runs when a load finishes, whether it succeeds or fails.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Glide request listener that runs the callback whether the image loads or fails
 */
public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>
{
    /**
     * Invoked exactly once for each load outcome Glide reports to this listener.
     */
    public final Function0 callback;

    public ImageLoadCallback(
            Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
        callback.invoke();
        // Returning false leaves Glide to pass the failure on to the target as it normally would.
        return false;
    }

    @Override
    public final boolean onResourceReady(android.graphics.drawable.Drawable obj, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        callback.invoke();
        // Returning false lets Glide still set the loaded drawable on the target itself.
        return false;
    }
}
