package uk.co.ralvavio.nbrownapp.helpers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import logging.Logger2;

/**
 * A failed load hands the GlideException to the app log. A ready resource is ignored.
 */
public final class ImageLoadListener implements RequestListener<Object> {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        Logger2.logException(e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        // Nothing to do once the image is ready.
        return false;
    }
}
