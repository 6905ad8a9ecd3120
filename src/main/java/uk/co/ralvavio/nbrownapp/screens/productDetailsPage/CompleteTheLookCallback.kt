/*
 * Collects product details for a fixed list of product ids one page at a time and, after the last
 * page, turns them into the "completeTheLook" carousel in slot 2 on the view model. Each
 * successful page either publishes the carousel or starts the next fetch. That fetch uses a new
 * callback holding a copy of the products gathered so far, so no two callbacks share one list. An
 * error is only logged, which ends the chain.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.ui.components.TextOrResource
import logging.Logger2
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

class CompleteTheLookCallback(
    private val products: MutableList<ProductDetailsObject>,
    private val page:     Int,
    private val pageCount: Int,
    private val viewModel: ProductDetailsPageViewModel,
    private val productIds: List<String>
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // A null result, or one of any other type, makes this cast throw.
        val variants = result as ProductDetailsList
        products.addAll(variants.products)
        // do we have enough products to show a carousel, can we get any more?
        if (page == pageCount || pageCount == 0) {
            // we have enough, add them to the look carousel
            val finalProducts = ArrayList<Product2>()
            for (product in products) {
                val productItem = viewModel.productItemMapper.buildProductItem(null,product)
                productItem?.let { finalProducts.add(productItem) }
            }
            // Items the mapper returns null for are dropped, so pages with products can still end
            // in no carousel and only a log line.
            if (finalProducts.isEmpty()) {
                Logger2.d("Product service returned no products from complete the set")
            } else {
                // we can still have a carousel
                val looksCarouselItem = PDPCarouselModel(
                    2,
                    finalProducts,
                    "completeTheLook",
                    TextOrResource(resId = StringResourceIds.complete_the_set_carousel_title),
                    TextOrResource(resId = StringResourceIds.complete_the_set_carousel_subtitle)
                )
                viewModel.shopTheLook.value = looksCarouselItem
            }
        } else {
            // get more
            val next = page+1
            // The page count is worked out again from the id list and hides the constructor value;
            // if countPages gives 3, the result for page 1 fetches page 2, page 2 fetches page 3,
            // and the page 3 result builds the carousel.
            val pageCount: Int = ProductOptionsBuilder.countPages(productIds)
            val callback = CompleteTheLookCallback(
                ArrayList(products),
                next,
                pageCount,
                viewModel,
                productIds
            )
            viewModel.productRepository.fetchPage(productIds, callback, PageType.PDP, next)
        }
    }

    override fun onError(errorCode: Int, message: String) {
        Logger2.d("failed to load complete the set. $message code: $errorCode")
    }
}
