/*
 * Request builder subclass of com.bumptech.glide.r_2. Each override calls the superclass, or E, U
 * or M_2, and casts the result to ImageRequestBuilder, so a chain of builder calls keeps this
 * type. ImageRequestManager.k creates instances by passing its k0 and l0 fields and itself as the
 * manager. Several overrides are redirected: a goes to K_2, and clone and e_4 go to M_2. R and T
 * both go through U, G goes through E, and o sets D0 and returns this.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ImageRequestBuilder extends com.bumptech.glide.r_2 {
    /**
     * Builds from a transcode class and an existing builder, passing both straight to the
     * superclass.
     */
    public ImageRequestBuilder(@NonNull Class<Object> transcodeClass, @NonNull com.bumptech.glide.r_2 requestBuilder) {
        super(transcodeClass, requestBuilder);
    }

    /**
     * The constructor that ImageRequestManager.k uses. All four arguments are marked non-null.
     */
    public ImageRequestBuilder(@NonNull com.bumptech.glide.d_2 glide, @NonNull com.bumptech.glide.u_2 requestManager,
            @NonNull Class<Object> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final w5.a_2 B(e5.p_2 option, Object value) {
        // The cast expects the superclass to return an ImageRequestBuilder. Any other runtime type
        // throws ClassCastException, and the same holds for the other casts here.
        return (ImageRequestBuilder) super.B(option, value);
    }

    @Override
    public final w5.a_2 C(e5.m_2 key) {
        return (ImageRequestBuilder) super.C(key);
    }

    @Override
    public final w5.a_2 D(boolean flag) {
        // Unlike ImageOptions.D, this passes the flag through unchanged.
        return (ImageRequestBuilder) super.D(flag);
    }

    @Override
    public final w5.a_2 G(n5.f_2 transformation) {
        // Calls E with true instead of super.G, as ImageOptions does.
        return (ImageRequestBuilder) E(transformation, true);
    }

    @Override
    public final w5.a_2 I() {
        return (ImageRequestBuilder) super.I();
    }

    @Override
    public final com.bumptech.glide.r_2 J(w5.f_2 listener) {
        return (ImageRequestBuilder) super.J(listener);
    }

    @Override
    public final com.bumptech.glide.r_2 K_2(w5.a_2 options) {
        return (ImageRequestBuilder) super.K_2(options);
    }

    @Override
    public final com.bumptech.glide.r_2 M_2() {
        return (ImageRequestBuilder) super.M_2();
    }

    @Override
    public final com.bumptech.glide.r_2 P(w5.f_2 listener) {
        return (ImageRequestBuilder) super.P(listener);
    }

    @Override
    public final com.bumptech.glide.r_2 Q(Integer resourceId) {
        return (ImageRequestBuilder) super.Q(resourceId);
    }

    @Override
    public final com.bumptech.glide.r_2 R(Object model) {
        // R and T both call U, so an Object model and a String model take the same path.
        return (ImageRequestBuilder) U(model);
    }

    @Override
    public final com.bumptech.glide.r_2 T(String model) {
        return (ImageRequestBuilder) U(model);
    }

    @Override
    public final com.bumptech.glide.r_2 V(p5.c_2 options) {
        return (ImageRequestBuilder) super.V(options);
    }

    @Override
    public final w5.a_2 a(w5.a_2 options) {
        // Sends a to super.K_2 rather than super.a, so merging options here takes the same path as
        // K_2.
        return (ImageRequestBuilder) super.K_2(options);
    }

    @Override
    public final w5.a_2 c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public final Object clone() {
        // clone and e_4 both return super.M_2, so every copy of this builder is made by M_2.
        return (ImageRequestBuilder) super.M_2();
    }

    @Override
    public final w5.a_2 d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override
    public final w5.a_2 e_4() {
        return (ImageRequestBuilder) super.M_2();
    }

    @Override
    public final w5.a_2 f(Class resourceClass) {
        return (ImageRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final w5.a_2 g(g5.b0_2 strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public final w5.a_2 h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public final w5.a_2 j(n5.w_2 strategy) {
        return (ImageRequestBuilder) super.j(strategy);
    }

    @Override
    public final w5.a_2 k(int value) {
        return (ImageRequestBuilder) super.k(value);
    }

    @Override
    public final w5.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final w5.a_2 m(e5.b_2 format) {
        // Unlike the ImageOptions override, m here delegates to the superclass.
        return (ImageRequestBuilder) super.m(format);
    }

    @Override
    public final w5.a_2 o() {
        // Sets the superclass field D0 and returns this without calling super.o, the same shortcut
        // ImageOptions.o takes.
        D0 = true;
        return this;
    }

    @Override
    public final w5.a_2 p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public final w5.a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final w5.a_2 r() {
        return (ImageRequestBuilder) super.r();
    }

    @Override
    public final w5.a_2 v(int width, int height) {
        return (ImageRequestBuilder) super.v(width, height);
    }

    @Override
    public final w5.a_2 w(int value) {
        return (ImageRequestBuilder) super.w(value);
    }

    @Override
    public final w5.a_2 x(u3.e_2 key) {
        return (ImageRequestBuilder) super.x(key);
    }

    @Override
    public final w5.a_2 y(com.bumptech.glide.n_2 priority) {
        return (ImageRequestBuilder) super.y(priority);
    }
}
