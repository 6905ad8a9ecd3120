/*
 * Colour palette constants, each built once at class load by passing a fixed ARGB value to
 * Compose's Color function, plus numbered aliases so callers can pick colours by an index-style
 * name.
 */
package uk.co.ralvavio.nbrownapp.ui.theming;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    /**
     * Color(long) places the 32-bit ARGB value in the upper half of its packed long, so the stored
     * field differs from the literal and should be handled as a Compose Color.
     */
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
     * Blank finals assigned in the static block below; the order of assignment there differs from
     * this order, but no value reads another.
     */
    public static final long paleGrey;
    public static final long nearWhite;
    public static final long palePink;
    public static final long color12;
    public static final long color13;

    static {
        color12 = ColorKt.Color(4294655314L);
        color13 = ColorKt.Color(4292401368L);
        paleGrey = ColorKt.Color(4294572537L);
        nearWhite = ColorKt.Color(4294901502L);
        palePink = ColorKt.Color(4294960613L);
    }

    /** The numbered names callers use, in the order the colours are declared above. */
    public static final long color1 = charcoal;
    /**
     * Static initializers run top to bottom, so these copies must stay below the fields they read;
     * color12 and color13 have no named counterparts.
     */
    public static final long color2 = white;
    public static final long color3 = offWhite;
    public static final long color4 = lightGrey;
    public static final long color5 = midGrey;
    public static final long color6 = slate;
    public static final long color7 = darkGrey;
    public static final long color8 = green;
    public static final long color9 = blue;
    public static final long color10 = red;
    public static final long color11 = amber;
}
