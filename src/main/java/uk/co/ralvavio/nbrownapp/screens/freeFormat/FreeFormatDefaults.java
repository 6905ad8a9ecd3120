/*
 * Loading this class constructs one CheckoutCompanion, passing null, in its static initializer.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat;

public final class FreeFormatDefaults {

    static {
        new CheckoutCompanion(null);
    }
}
