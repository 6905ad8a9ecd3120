/*
 * Maps each returned product to a carousel item, skipping those the mapper returns null for, and
 * publishes one carousel model built from them and the look's fields. An empty mapped list leaves
 * the view model unchanged, and an error is only logged.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.ui.components.TextOrResource
import logging.Logger2
import app.content.model.ProductDetailsList
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.cms.Look

/**
 * Turns a product fetch for a CMS look into the "zenriMex" carousel, slot 1, labelled with the
 * look's titles and image.
 */
class ZenriMexCallback(
    private val viewModel: ProductDetailsPageViewModel,
    private val cmsItem: Look
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        val productResponse = result as ProductDetailsList
        val be_inspiredProducts = productResponse.products
            .mapNotNull { viewModel.productItemMapper.buildProductItem(null,it) }

        if (!be_inspiredProducts.isEmpty()) {
            // A missing image file name, position or carousel title becomes an empty string, 0 or
            // an empty string, so none reaches the model as null; the look title is passed both as
            // display text and as a plain field.
            viewModel.shopTheLook.value = PDPCarouselModel(
                1,
                be_inspiredProducts,
                "zenriMex",
                TextOrResource(cmsItem.title),
                TextOrResource(cmsItem.subtitle),
                UrlHelper.withBaseUrl(cmsItem.fileName) ?: "",
                cmsItem.position ?: 0,
                cmsItem.title,
                cmsItem.lookCarouselTitle ?: ""

            )
        }
    }

    override fun onError(errorCode: Int, message: String) {
        Logger2.d("failed to load be inspired. $message code: $errorCode")
    }
}
