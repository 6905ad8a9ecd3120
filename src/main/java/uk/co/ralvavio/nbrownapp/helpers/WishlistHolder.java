/*
 * Holds the shared HtmlUtils instance as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class WishlistHolder {
    public static final HtmlUtils companion = HtmlUtils.INSTANCE;
}
