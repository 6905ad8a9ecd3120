/*
 * Immutable description of one product carousel on the product page: a type code, its products and
 * an analytics label, with title, subtitle, thumbnail and tab text defaulting to empty.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.ui.components.TextOrResource
import app.productlist.Product2

data class PDPCarouselModel(
    val carouselType: Int,
    val products: List<Product2>,
    val analyticType: String,
    val title: TextOrResource = TextOrResource(""),
    val subtitle: TextOrResource = TextOrResource(""),
    val thumbnailUrl: String = "",
    val zenriMexPosition: Int = 0,
    val analyticsTitle: String? = null,
    val tabTitle: String = ""
) {
    /**
     * The empty companion lets other code add extension functions on PDPCarouselModel.Companion.
     */
    companion object
}
