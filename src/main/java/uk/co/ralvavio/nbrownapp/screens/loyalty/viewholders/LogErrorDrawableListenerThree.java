/*
 * Glide drawable listener that logs every failed load through Logger2.logError and never consumes
 * either callback, so loading behaves as if no listener were attached.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import logging.Logger2;

public final class LogErrorDrawableListenerThree implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
        Logger2.logError(glideException);
        // Returning false lets Glide carry on and report the failure to the target as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false means Glide still sets the drawable on the target.
        return false;
    }
}
