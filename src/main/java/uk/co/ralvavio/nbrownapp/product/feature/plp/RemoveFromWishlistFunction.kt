package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.utils.Sku7

class RemoveFromWishlistFunction(
   val receiver: PlpViewModel
) : (Sku7) -> Unit {
  /**
   * The sku is accepted, but invoking leaves the wishlist unchanged.
   */
  override operator fun invoke(sku: Sku7) {
  }
}
