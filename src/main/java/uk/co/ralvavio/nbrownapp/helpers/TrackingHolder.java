/*
 * Holds one PrivateConstructorStub2, built with a null argument, as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class TrackingHolder {
    public static final PrivateConstructorStub2 companion = new PrivateConstructorStub2(null);
}
