package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

class ProductClickLambda(
   val viewModel: PlpViewModel
) : (Product, Int) -> Unit {
  /**
   * Hands the tapped product and its position to the view model, which opens its page.
   */
  override operator fun invoke(product: Product, position: Int) {
    viewModel.onProductClick(product, position)
  }
}
