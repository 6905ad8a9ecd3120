/*
 * Holds one shared Base64UtilsInternal, built with a null argument, as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ApiConfigHolder {
    public static final Base64UtilsInternal companion = new Base64UtilsInternal(null);
}
