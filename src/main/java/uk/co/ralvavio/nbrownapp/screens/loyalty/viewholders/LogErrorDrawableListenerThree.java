package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import logging.Logger2;

/**
 * Failures are logged through Logger2. A successful result is only cast to Drawable, which throws
 * if it is not one.
 */
public final class LogErrorDrawableListenerThree implements w5.f_2 {
    @Override // w5.f_2
    public final void a(GlideException glideException) {
        Logger2.logError(glideException);
    }

    @Override // w5.f_2
    public final void b(Object resource) {
        Drawable drawable = (Drawable) resource;
    }
}
