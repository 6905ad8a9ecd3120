package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Logs errors received from Glide
 */
public final class ImageLoadLogListener implements w5.f_2 {

  @Override
  public void a(GlideException e) {
    // Only failures are logged; successful loads produce no output.
    logging.Logger2.logError(e);
  }

  @Override
  public void b(Object o) {
    // The resource must be a Drawable, or this cast throws.
    Drawable resource = (Drawable) o;
    // Swallow any non-error call backs
  }
}
