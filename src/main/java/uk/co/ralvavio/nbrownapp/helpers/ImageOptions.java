/*
 * Subclass of the options type w5.g_2. Most overrides call the superclass and cast the result back
 * to ImageOptions, so chained calls keep this type. ImageRequestManager.t relies on J to turn
 * plain options into this type before storing them. A few overrides change arguments or skip the
 * superclass, as noted on each.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ImageOptions extends w5.g_2 {

    @Override
    public final w5.a_2 B(e5.p_2 option, Object value) {
        // The cast expects the superclass to return an ImageOptions. Any other runtime type makes
        // it throw ClassCastException. The same holds for every cast in this class.
        return (ImageOptions) super.B(option, value);
    }

    @Override
    public final w5.a_2 C(e5.m_2 key) {
        return (ImageOptions) super.C(key);
    }

    @Override
    public final w5.a_2 D(boolean flag) {
        // Always applied with true, whatever the argument.
        return (ImageOptions) super.D(true);
    }

    @Override
    public final w5.a_2 G(n5.f_2 transformation) {
        // Calls E with true instead of super.G.
        return (ImageOptions) E(transformation, true);
    }

    @Override
    public final w5.a_2 I() {
        return (ImageOptions) super.I();
    }

    /**
     * Merges another options object into this one through super.a. ImageRequestManager.t calls it
     * on a new instance to wrap options of other types.
     */
    public final ImageOptions J(w5.g_2 options) {
        return (ImageOptions) super.a(options);
    }

    @Override
    public final w5.a_2 a(w5.a_2 options) {
        return (ImageOptions) super.a(options);
    }

    @Override
    public final w5.a_2 b() {
        return (ImageOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone returns the result of e_4, so copying goes through the same path as the e_4
        // override below.
        return (ImageOptions) super.e_4();
    }

    @Override
    public final w5.a_2 e_4() {
        return (ImageOptions) super.e_4();
    }

    @Override
    public final w5.a_2 f(Class resourceClass) {
        return (ImageOptions) super.f(resourceClass);
    }

    @Override
    public final w5.a_2 g(g5.b0_2 strategy) {
        return (ImageOptions) super.g(strategy);
    }

    @Override
    public final w5.a_2 j(n5.w_2 strategy) {
        return (ImageOptions) super.j(strategy);
    }

    @Override
    public final w5.a_2 k(int value) {
        return (ImageOptions) super.k(value);
    }

    @Override
    public final w5.a_2 m(e5.b_2 format) {
        // Always throws.
        throw null;
    }

    @Override
    public final w5.a_2 o() {
        // Sets the superclass field D0 and returns this without calling super.o.
        D0 = true;
        return this;
    }

    @Override
    public final w5.a_2 p() {
        return (ImageOptions) super.p();
    }

    @Override
    public final w5.a_2 q() {
        return (ImageOptions) super.q();
    }

    @Override
    public final w5.a_2 r() {
        return (ImageOptions) super.r();
    }

    @Override
    public final w5.a_2 u() {
        // u does not call super.u. It calls v with Integer.MIN_VALUE for both width and height.
        return (ImageOptions) super.v(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final w5.a_2 v(int width, int height) {
        return (ImageOptions) super.v(width, height);
    }

    @Override
    public final w5.a_2 w(int value) {
        return (ImageOptions) super.w(value);
    }

    @Override
    public final w5.a_2 x(u3.e_2 key) {
        return (ImageOptions) super.x(key);
    }

    @Override
    public final w5.a_2 y(com.bumptech.glide.n_2 priority) {
        return (ImageOptions) super.y(priority);
    }

}
