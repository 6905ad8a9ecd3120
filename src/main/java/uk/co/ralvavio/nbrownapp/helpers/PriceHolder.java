/*
 * Holds one PrivateConstructorStub, built with a null argument, as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class PriceHolder {
    public static final PrivateConstructorStub companion = new PrivateConstructorStub(null);
}
