package uk.co.ralvavio.nbrownapp.ui.theming;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour constants, all fixed at class load. Values are passed as long so those above
 * Integer.MAX_VALUE need no sign handling.
 */
public abstract class AppColors {
    public static final long charcoal = ColorKt.Color(4280624421L);
    public static final long white = ColorKt.Color(4294967295L);
    public static final long offWhite = ColorKt.Color(4294506744L);
    public static final long lightGrey = ColorKt.Color(4293125606L);
    public static final long midGrey = ColorKt.Color(4288191907L);
    public static final long slate = ColorKt.Color(4282337618L);
    public static final long darkGrey = ColorKt.Color(4281612864L);
    public static final long green = ColorKt.Color(4280321590L);
    public static final long blue = ColorKt.Color(4278216396L);
    public static final long red = ColorKt.Color(4292083712L);
    public static final long amber = ColorKt.Color(4293378048L);
    /**
     * These three are final but set in the static block below, so each must be assigned there
     * exactly once.
     */
    public static final long paleGrey;
    public static final long nearWhite;
    public static final long palePink;

    static {
        ColorKt.Color(4294655314L);
        ColorKt.Color(4292401368L);
        paleGrey = ColorKt.Color(4294572537L);
        nearWhite = ColorKt.Color(4294901502L);
        palePink = ColorKt.Color(4294960613L);
    }
}
