package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.utils.Sku7

class AddToWishlistFunction(
   val receiver: PlpViewModel
) : (Sku7) -> Unit {
  /**
   * The sku is accepted, but invoking adds nothing to the wishlist.
   */
  override operator fun invoke(sku: Sku7) {
  }
}
