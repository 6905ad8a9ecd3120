/*
 * Integer resource ids for three fonts, held as mutable statics; the class has no instances.
 */
package uk.co.ralvavio.nbrownapp.ui.theming;

public final class FontResources {
    public static int circular_bold = 2131296258;
    public static int circular_book = 2131296259;
    public static int galanogrotesque_semibold = 2131296263;

    private FontResources() {
    }
}
