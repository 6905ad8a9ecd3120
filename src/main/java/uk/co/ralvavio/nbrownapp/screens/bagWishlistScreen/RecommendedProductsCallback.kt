/*
 * Receives one page of recommended product details and adds it to a list shared by every callback
 * in the chain. On the last page it fills the bag's product carousel, or sets isPromoApplied
 * instead.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

// Loads the products page by page, then shows them in the bag's product carousel
class RecommendedProductsCallback(
    private val products: MutableList<ProductDetailsObject>,
    private val pageIndex: Int,
    private val pageCount: Int,
    private val fragment: BagFragment,
    private val skus: List<String>,
    private val category: String,
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        val details = result as ProductDetailsList
        products.addAll(details.products)

        // The last page is reached when pageIndex equals pageCount or pageCount is 0. For example,
        // with pageCount 2 the page-1 callback requests page 2, and that callback finishes.
        if (pageIndex == pageCount || pageCount == 0) {
            // The threshold of three counts fetched products before mapping, so mapNotNull can
            // still leave fewer in the carousel.
            if (products.size >= 3) {
                val mapper = ProductItemMapper(fragment.productTextFormatter)
                val list = products.sortedWith(OrderByListComparator(skus))
                    .mapNotNull<ProductDetailsObject, Product2> { mapper.buildProductItem(null, it) }
                    .toList()
                with(fragment.binding.bagWishlist.productCarousel) {
                    onProductClicked = { product, position -> product?.let { ProductClickHandler(fragment, category)(it, position) } }
                    // Returns false for a null product, otherwise whatever WishListProductSaver
                    // returns.
                    onWishlistClicked = { product, position -> product?.let { WishListProductSaver(fragment)(it, position) } == true }
                    showProducts(null, null, list)
                }
                fragment.viewModel.isSaveEnabled.value = true
            } else {
                fragment.viewModel.isPromoApplied.value = true
            }
        } else {
            fragment.cartRepository.productRepository.fetchPage(
                skus,
                RecommendedProductsCallback(products, pageIndex + 1, pageCount, fragment, skus, category),
                PageType.BAG, pageIndex + 1
            )
        }
    }

    /**
     * Errors take the same path as too few results.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        fragment.viewModel.isPromoApplied.value = true
    }
}
