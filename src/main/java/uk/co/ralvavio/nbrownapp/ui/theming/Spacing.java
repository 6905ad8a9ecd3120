/*
 * Two spacing sizes kept as plain floats, 8 and 16, set once in the static block; the private
 * constructor leaves instance as the only object.
 */
package uk.co.ralvavio.nbrownapp.ui.theming;

public final class Spacing {
    public static final Spacing instance = new Spacing();
    public static final float spacingSmall;
    public static final float spacingMedium;

    private Spacing() {

    }

    static {
        androidx.compose.ui.unit.Dp.Companion companion = androidx.compose.ui.unit.Dp.Companion;
        spacingSmall = 8;
        spacingMedium = 16;
    }
}
