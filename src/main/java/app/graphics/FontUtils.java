/*
 * Passes glyph checks straight to Paint.hasGlyph for the given text.
 */
package app.graphics;

import android.graphics.Paint;

public final class FontUtils {

        private FontUtils() {}

        public static boolean hasGlyph(final Paint paint, final String text) {
        return paint.hasGlyph(text);
    }
}
