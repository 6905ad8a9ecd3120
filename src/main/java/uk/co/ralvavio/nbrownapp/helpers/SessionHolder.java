/*
 * Holds the shared InternalUtils instance as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class SessionHolder {
    public static final InternalUtils companion = InternalUtils.INSTANCE;
}
