/*
 * Builds a platform BlendModeColorFilter from an ARGB color and a mode passed as Object.
 */
package app.graphics;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public final class BlendModes {

    private BlendModes() {}

    public static ColorFilter createBlendModeFilter(final int color, final Object mode) {
        // mode must be an android.graphics.BlendMode; any other type throws ClassCastException.
        return new BlendModeColorFilter(color, (android.graphics.BlendMode) mode);
    }
}
