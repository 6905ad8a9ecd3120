package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import images.ImageRequestListener;
import logging.Logger2;

public final class BannerImageListener implements ImageRequestListener {

    public final BannerViewHolder holder;

    public BannerImageListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(GlideException e) {
        Logger2.error("error in glide, banner failed to load", e);
        // A failed banner collapses its row to zero height so that no blank gap is left. The item
        // view must already have layout params.
        holder.itemView.getLayoutParams().height = 0;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable)resource;
    }

}
