/*
 * Holds a process-wide boolean flag that starts false, which ClearFlagObserver resets whenever its
 * snackbar is dismissed.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class AppFlags {

    public static final UtilityHolder companion = UtilityHolder.INSTANCE;
    public static boolean enabled = false;
}
