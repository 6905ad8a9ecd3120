package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Glide request listener that runs the callback whether the image loads or fails
 */
public final class ImageLoadCallback implements w5.f_2
{
    public final Function0 callback;

    public ImageLoadCallback(
            Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void a(GlideException e) {
        // Failure and success run the same callback, so the caller cannot tell which happened.
        callback.invoke();
    }

    @Override
    public final void b(Object obj) {
        callback.invoke();
    }
}
