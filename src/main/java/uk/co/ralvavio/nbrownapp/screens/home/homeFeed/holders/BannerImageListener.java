/*
 * Glide listener for one banner holder that logs a failed image load and collapses the holder's
 * row to zero height.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import logging.Logger2;

public final class BannerImageListener implements RequestListener<Drawable> {

    public final BannerViewHolder holder;

    public BannerImageListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Logger2.error("error in glide, banner failed to load", e);
        // Collapsing the row to zero height hides the failed banner while its holder stays in
        // place.
        holder.itemView.getLayoutParams().height = 0;
        // Returning false lets Glide continue its normal failure handling, such as showing an
        // error drawable set on the request.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves Glide to set the loaded drawable on the target as usual.
        return false;
    }

}
