/*
 * Holds one CartRepositoryHolderCompanion, built with a null argument, as a static constant.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class CartRepositoryHolder {
    public static final CartRepositoryHolderCompanion companion = new CartRepositoryHolderCompanion(null);
}
