/*
 * Holds the shared UrlHelper instance as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class LocaleHolder {
    public static final UrlHelper companion = UrlHelper.INSTANCE;
}
