/*
 * Binds a product and its list position to a click callback, so invoking it with no arguments
 * reports both.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import kotlin.jvm.functions.Function0

class ProductClickAction(
    private val onProductClick: (Product, index: Int) -> Unit,
    private val product: Product,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        onProductClick(product, position)
    }
}
