/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets. The
 * constructor is private, so outside code gets instances from of(), which hands back the shared
 * ZERO for all-zero sides; equals still compares the four fields, so instances compare by value
 * either way.
 */
package app.graphics;

import android.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private EdgeInsets(
        final int left, 
        final int top, 
        final int right, 
        final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(
        final int left,
        final int top,
        final int right,
        final int bottom
    ) {
        // All-zero input returns ZERO instead of a new object, so of(0, 0, 0, 0) == ZERO is true.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return ZERO;
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatform(final Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatform() {
        // Goes through InsetsFactory, which calls Insets.of with the same four values.
        return InsetsFactory.of(left, top, right, bottom);
    }

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final EdgeInsets that = (EdgeInsets) o;
        if (bottom != that.bottom) return false;
        if (left != that.left) return false;
        if (right != that.right) return false;
        return top == that.top;
    }

    /**
     * Folds the sides in left, top, right, bottom order with multiplier 31; for (1, 2, 3, 4) this
     * gives 33, 1026, then 31810.
     */
    @Override public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override public String toString() {
        return "Insets{" +
            "left=" + left +
            ", top=" + top +
            ", right=" + right +
            ", bottom=" + bottom +
            '}';
    }
}
