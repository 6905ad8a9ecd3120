/*
 * Builds EdgeInsets from four parts: uniform repeats one Dp in every slot, symmetric fills the
 * first two and zeroes the others, and DEFAULT_PADDING is set once at class load from Padding(50).
 */
package layout;

import units.LayoutDirection;
import units.LayoutDirections;

public abstract class EdgeInsetsFactory {
    public static final EdgeInsets DEFAULT_PADDING;

    public static EdgeInsets symmetric(float first, float second) {
        LayoutDirection direction = LayoutDirections.DEFAULT;
        int flags = ConstantsHolder.DEFAULT_FLAGS;
        // For example symmetric(8, 4) gives Dp values 8, 4, 0, 0 in that order.
        return new EdgeInsets(new Dp(first, null), new Dp(second, null), new Dp(0, null), new Dp(0, null));
    }

    public static final EdgeInsets uniform(float radius) {
        int flags = ConstantsHolder.DEFAULT_FLAGS;
        Dp dp = new Dp(radius, null);
        return new EdgeInsets(dp, dp, dp, dp);
    }

    static {
        int flags = ConstantsHolder.DEFAULT_FLAGS;
        Padding padding = new Padding(50);
        DEFAULT_PADDING = new EdgeInsets(padding, padding, padding, padding);
    }
}
