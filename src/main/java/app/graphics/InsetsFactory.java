/*
 * Creates android.graphics.Insets by passing the four sides unchanged to Insets.of;
 * EdgeInsets.toPlatform calls it.
 */
package app.graphics;

import android.graphics.Insets;

public final class InsetsFactory {

        private InsetsFactory() {}

        public static Insets of(final int left, final int top, final int right, final int bottom) {
                return Insets.of(left, top, right, bottom);
        }

}
