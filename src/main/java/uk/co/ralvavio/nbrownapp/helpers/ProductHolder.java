/*
 * Holds the shared MiscUtils instance as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ProductHolder {
    public static final MiscUtils companion = MiscUtils.INSTANCE;
}
