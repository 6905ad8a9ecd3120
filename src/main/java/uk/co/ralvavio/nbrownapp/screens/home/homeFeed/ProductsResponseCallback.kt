/*
 * Receives the product service result for a fetch started by fetchCarouselProducts and carries
 * that request's inputs so the reply can be applied later. On success it caches the response and
 * builds carousel tiles. On error it logs and passes on the items without product carousels.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.content.model.ProductDetailsList
import logging.Logger2
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ProductsResponseCallback(
    private val viewModel: HomeFeedViewModel,
    private val requestedCodes: List<String>,
    private val variantCodes: List<String>,
    private val productTileMapper: ProductItemMapper,
    private val callback: (List<HomeScreenItem>) -> Unit,
    private val recentlyViewedCodes: List<String>,
    private val homeScreenItems: List<HomeScreenItem>
) : ResultCallback {

    override fun onSuccess(data: Any?) {
        val response = data as ProductDetailsList
        // The codes and the response are stored together so that an identical later request reuses
        // this response without calling the service.
        viewModel.cachedProductDetails = response
        viewModel.cachedVariantCodes = requestedCodes

        viewModel.applyProductDetails(
            variantCodes = variantCodes,
            productDetails = response,
            productTileMapper = productTileMapper,
            callback = callback,
            recentlyViewedCodes = recentlyViewedCodes
        )
    }

    override fun onError(errorCategory: Int, message: String) {
        Logger2.error("Product service error when fetching products for home screen items")
        callback(
            viewModel.withoutProductCarousels(homeScreenItems)
        )
    }
}
