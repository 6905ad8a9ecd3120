/*
 * Request manager subclass of com.bumptech.glide.u_2 that hands out ImageRequestBuilder instances.
 * k creates each builder from the k0 and l0 fields, and m asks k for a Drawable builder. t makes
 * sure stored options are of type ImageOptions, wrapping any other type through ImageOptions.J.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class ImageRequestManager extends com.bumptech.glide.u_2 {

    public ImageRequestManager(@NonNull com.bumptech.glide.d_2 glide, @NonNull t5.n_2 lifecycle, @NonNull t5.v_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.u_2 j(le.s_2 listener) {
        // Adds the listener to s0 directly and returns this for chaining.
        s0.add(listener);
        return this;
    }

    @Override
    public final com.bumptech.glide.r_2 k(Class resourceClass) {
        // Passes this manager and the fields k0 and l0 to the four-argument builder constructor.
        return new ImageRequestBuilder(k0, this, resourceClass, l0);
    }

    @Override
    public final com.bumptech.glide.r_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final com.bumptech.glide.r_2 m() {
        return (ImageRequestBuilder) k(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.r_2 o(Integer resourceId) {
        return (ImageRequestBuilder) super.o(resourceId);
    }

    @Override
    public final com.bumptech.glide.r_2 p(String string) {
        return (ImageRequestBuilder) super.p(string);
    }

    @Override
    public final com.bumptech.glide.r_2 q(k5.c0_2 model) {
        return (ImageRequestBuilder) super.q(model);
    }

    @Override
    public final void t(w5.g_2 requestOptions) {
        // An ImageOptions is passed on as it is. Any other options are merged into a new
        // ImageOptions first, so the superclass always receives this subclass.
        if (requestOptions instanceof ImageOptions) {
            super.t(requestOptions);
        } else {
            super.t(new ImageOptions().J(requestOptions));
        }
    }
}
