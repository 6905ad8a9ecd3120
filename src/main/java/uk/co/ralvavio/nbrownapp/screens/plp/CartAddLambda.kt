/*
 * Adapts a product tile click to ProductListPageFragment.onProductClicked, passing sku, name and
 * price; the position is dropped and Unit is returned.
 */
package uk.co.ralvavio.nbrownapp.screens.plp


internal class CartAddLambda(@JvmField
                             val fragment: ProductListPageFragment) : Function4<String, String, Float, Int, Any> {
    override fun invoke(sku: String, name: String, price: Float, position: Int): Any {
        ProductListPageFragment.onProductClicked(fragment, sku, name, price)
        return Unit
    }
}
