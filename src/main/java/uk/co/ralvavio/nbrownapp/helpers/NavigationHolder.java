/*
 * Holds the shared JodaDateUtils instance as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class NavigationHolder {
    public static final JodaDateUtils companion = JodaDateUtils.INSTANCE;
}
