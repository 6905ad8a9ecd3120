package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.utils.Sku7

class RemoveFromWishlistFunction(
   val receiver: PlpViewModel
) : (Sku7) -> Unit {
  /**
   * Removes the sku from the wishlist through the view model.
   */
  override operator fun invoke(sku: Sku7) {
    receiver.onRemoveFromWishlist(sku)
  }
}
