/*
 * Holds public static int resource identifiers for the app's font families and weights; the
 * private constructor stops any instance being created.
 */
package uk.co.ralvavio.nbrownapp;

public final class FontIds {
    public static int app_font = 2131296256;
    public static int app_font_medium = 2131296257;
    public static int galanogrotesque_bold = 2131296260;
    public static int galanogrotesque_medium = 2131296261;
    public static int galanogrotesque_regular = 2131296262;
    public static int galanogrotesque_semibold = 2131296263;

    private FontIds() {
    }
}
