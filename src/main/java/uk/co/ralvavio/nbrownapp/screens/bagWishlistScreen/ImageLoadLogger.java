/*
 * Glide request listener that logs load failures through Logger2 and returns false, leaving normal
 * handling to Glide.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Logs errors received from Glide
 */
public final class ImageLoadLogger implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {

  @Override
  public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
    logging.Logger2.logError(e);
    // False lets Glide still pass the failure on to the target, so any error display happens as
    // usual.
    return false;
  }

  /**
   * Returning false lets Glide deliver the drawable to the target normally.
   */
  @Override
  public boolean onResourceReady(android.graphics.drawable.Drawable o, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    Drawable resource = (Drawable) o;
    // Swallow any non-error call backs
    return false;
  }
}
