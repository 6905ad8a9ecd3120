package uk.co.ralvavio.nbrownapp.screens.plp

import kk.m_2

internal class CartAddLambda(@JvmField
                             val fragment: ProductListPageFragment) : m_2 {
    /**
     * Position is ignored, and the call always returns Unit.
     */
    override fun M(sku: String, name: String, price: Float, position: Int): Any {
        ProductListPageFragment.onProductClicked(fragment, sku, name, price)
        return Unit
    }
}
