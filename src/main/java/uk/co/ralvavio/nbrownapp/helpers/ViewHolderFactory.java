/*
 * Holds one GsonProvider, created when the class loads, as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ViewHolderFactory {
    public static final GsonProvider companion = new GsonProvider();
}
