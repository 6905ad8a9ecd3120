package uk.co.ralvavio.nbrownapp.screens.myAccount;

import android.animation.ValueAnimator;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import logging.Logger2;

/**
 * Only onResourceReady stops the animator. A failed load is reported and the animation keeps running.
 */
public final class AnimatedImageLoadListener implements RequestListener<Object> {
    public final ValueAnimator animator;

    public AnimatedImageLoadListener(ValueAnimator valueAnimator) {
        this.animator = valueAnimator;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Object> target, boolean isFirstResource) {
        Logger2.logException(glideException);
        return false;
    }

    // Stops the placeholder animation once the image is ready.
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        this.animator.cancel();
        return false;
    }
}
