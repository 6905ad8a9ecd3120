/*
 * Collects wishlist product details page by page into a list shared by the whole callback chain.
 * On the last page it turns each saved SKU into a wishlist item. Unmatched SKUs are removed from
 * the wishlist store, the resulting items are published to the view model, and a view_wishlist
 * analytics event is logged when any remain. Non-final pages chain a new callback for the next
 * page, and errors end loading and publish an error event.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.FirebaseTracker
import android.os.Bundle
import app.brand.BrandHelper
import logging.Logger2
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

class WishlistProductsCallback(
    private val products: MutableList<ProductDetailsObject>,
    private val pageIndex: Int,
    private val pageCount: Int,
    private val viewModel: BagWishlistViewModel,
    private val bagItems: ArrayList<BagWishlistPageObject>,
    private val skus: List<String>,
    private val expectedSkus: List<String>,
) : ResultCallback {

    private fun handleResponse(result: ProductDetailsList) {
        products.addAll(result.products)
        // A page is final when pageIndex equals pageCount, or when pageCount is 0 for a single
        // request.
        if (pageIndex == pageCount || pageCount == 0) {
            viewModel.recentlyViewedProducts = products

            val items = ArrayList<BagWishlistPageObject>()
            skus.forEach { sku ->
                // The first five characters of a SKU identify the product
                val prod = products.firstOrNull { it.productNumber == sku.substring(0, 5) }
                // Match the variant by SKU length, otherwise fall back to a prefix match,
                // then to the first variant with a false flag, then to the first variant
                val variant: ProductVariant? = when (sku.length) {
                    // Seven- and nine-character SKUs get no fallback: without an exact match the
                    // variant is null and the SKU is removed.
                    7 -> prod?.variants?.firstOrNull { it.productVariantCode == sku }
                    9 -> prod?.variants?.firstOrNull { it.sku9 == sku }
                    else -> prod?.variants?.firstOrNull { it.productVariantCode?.startsWith(sku) == true }
                        ?: prod?.variants?.firstOrNull { it.outOfStockNotReturning == false }
                        ?: prod?.variants?.firstOrNull()
                }
                if (variant != null)
                    // A non-null variant means prod was found, so prod!! does not throw; each item
                    // is built with quantity 1.
                    items.add(viewModel.buildItem(variant, prod!!, 1))
                else
                    viewModel.wishListStore.removeProduct(sku.take(5), true)
            }
            // Items are appended to the caller's bagItems, so any entries it already held are kept
            // and published too.
            bagItems.addAll(items)
            viewModel.wishlistItems.value = bagItems
            if (bagItems.isEmpty()) viewModel.emptyEvent.value = Event(true)
            else {
                // For example, prices 10.5 and 4.5 give a total of 15.0, which is logged with an
                // item_count of 2.0.
                val total = bagItems.fold(0f) { sum, item -> sum + item.priceFloat }

                val size = bagItems.size
                val tracker = viewModel.recentlyViewedSource
                val bundle = Bundle()
                bundle.putString("currency", BrandHelper.getCurrencyCode())
                bundle.putDouble("item_count", size.toDouble())
                bundle.putDouble("value", total.toDouble())
                tracker.logEvent(bundle, "view_wishlist")

                // Compares the expected SKU count with the fetched products; for example, 4
                // expected and 3 returned logs an error. This check runs only when items exist.
                if (expectedSkus.count() != products.count()) {
                    AnalyticsErrorLogger.logError(
                        Exception("bag displayed ${products.count()} items, expected ${expectedSkus.count()}. skus: ${expectedSkus.joinToString(",")}"),
                        "saved_items_inconsistancy"
                    )
                }
                viewModel.loadingEvent.value = Event(false)
            }
        } else {
            // Later pages are requested with expectedSkus rather than skus.
            viewModel.productRepository.fetchPage(
                expectedSkus,
                WishlistProductsCallback(products, pageIndex + 1, pageCount, viewModel, bagItems, skus, expectedSkus),
                PageType.WISHLIST, pageIndex + 1
            )
        }
    }

    override fun onSuccess(result: Any?) { handleResponse(result as ProductDetailsList) }

    override fun onError(errorCode: Int, errorMessage: String) {
        viewModel.loadingEvent.value = Event(false)
        viewModel.errorEvent.value = when (errorCode) {
            ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code -> {
                // Treated as an empty page: on the last page the products already fetched are
                // still turned into items, yet a general error event is published afterwards.
                handleResponse(ProductDetailsList(emptyList()))
                Event(ErrorCode.GENERAL_ERROR)
            }
            ErrorCode.NETWORK_ERROR.code -> Event(ErrorCode.NETWORK_ERROR)
            ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR.code -> Event(ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR)
            else -> Event(ErrorCode.GENERAL_ERROR)
        }
        Logger2.d("get wishlist products failed, code: $errorCode message: $errorMessage")
    }
}
