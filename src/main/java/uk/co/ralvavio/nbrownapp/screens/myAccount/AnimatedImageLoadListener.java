package uk.co.ralvavio.nbrownapp.screens.myAccount;

import android.animation.ValueAnimator;

import com.bumptech.glide.load.engine.GlideException;

import logging.ErrorReporter;

/**
 * Only method b stops the animator. A failed load is reported and the animation keeps running.
 */
public final class AnimatedImageLoadListener implements w5.f_2 {
    public final ValueAnimator animator;

    public AnimatedImageLoadListener(ValueAnimator valueAnimator) {
        this.animator = valueAnimator;
    }

    @Override
    public final void a(GlideException glideException) {
        ErrorReporter.report(glideException);
    }

    // Stops the placeholder animation once the image is ready.
    @Override
    public final void b(Object resource) {
        this.animator.cancel();
    }
}
