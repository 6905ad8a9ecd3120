package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.utils.Sku7

class AddToWishlistFunction(
   val receiver: PlpViewModel
) : (Sku7) -> Unit {
  /**
   * Adds the sku to the wishlist through the view model.
   */
  override operator fun invoke(sku: Sku7) {
    receiver.onAddToWishlist(sku)
  }
}
