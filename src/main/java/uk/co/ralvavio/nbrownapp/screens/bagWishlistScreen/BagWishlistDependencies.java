/*
 * Pairs the bag screen with its edit bag drawer bottom sheet binding, so both travel as one
 * immutable value.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import app.databinding.EditBagDrawerBottomSheetBinding;

public final class BagWishlistDependencies {
  public final BagFragment screen;
  public final EditBagDrawerBottomSheetBinding dependency;

  public BagWishlistDependencies(BagFragment screen, EditBagDrawerBottomSheetBinding dependency) {
    this.screen = screen;
    this.dependency = dependency;
  }
}
