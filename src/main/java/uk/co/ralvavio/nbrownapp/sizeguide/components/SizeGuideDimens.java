/*
 * Holds four fixed float sizes, smallest to largest 27, 55, 60 and 90, set once at class
 * initialization.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.components;

public abstract class SizeGuideDimens {
    public static final float largeSize;
    public static final float mediumSize;
    public static final float smallSize;
    public static final float xLargeSize;

    static {
        androidx.compose.ui.unit.Dp.Companion companion = androidx.compose.ui.unit.Dp.Companion;
        smallSize = 27;
        mediumSize = 55;
        largeSize = 60;
        xLargeSize = 90;
    }
}
