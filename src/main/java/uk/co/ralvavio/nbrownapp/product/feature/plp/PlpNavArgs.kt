package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

/**
 * Arguments of the compose product list: a search by route or by term, or a given list of products.
 */
data class PlpNavArgs(
    val searchUrl: String? = null,
    val searchTerm: String? = null,
    val pageTitle: String? = null,
    val initFromSearchScreen: Boolean = false,
    val productsList: List<Product> = emptyList()
)
