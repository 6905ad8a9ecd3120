package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

class ProductClickLambda(
   val viewModel: PlpViewModel
) : (Product, Int) -> Unit {
  /**
   * Product and position are accepted, but invoking has no effect.
   */
  override operator fun invoke(product: Product, position: Int) {
  }
}
