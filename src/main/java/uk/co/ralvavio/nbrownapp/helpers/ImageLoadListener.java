package uk.co.ralvavio.nbrownapp.helpers;

import com.bumptech.glide.load.engine.GlideException;

/**
 * A failed load hands the GlideException to pn.d_2.b. A ready resource is ignored.
 */
public final class ImageLoadListener implements w5.f_2 {
    @Override
    public final void a(GlideException e) {
        pn.d_2.b(e);
    }

    @Override
    public final void b(Object resource) {
        // Nothing to do once the image is ready.
    }
}
