/*
 * Reacts to a list of recently viewed SKUs on the bag screen. With three or more SKUs it retitles
 * the product carousel and adds a Clear action backed by ClearRecentlyViewedHandler. It then asks
 * the product repository for the first page of those products, handing RecommendedProductsCallback
 * the shared result list, the SKUs and the page count. With fewer SKUs it only sets isPromoApplied
 * to true.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAction

class RecentlyViewedHandler(
    private val fragment: BagFragment,
) : (List<String>) -> Unit {
    override fun invoke(
        list: List<String>,
    ) {
        // Two SKUs, for example, take the else branch, so the carousel is left untouched.
        if (list.size >= 3) {
            fragment.viewModel.isPromoApplied.value = false
            fragment.binding.bagWishlist.productCarousel.apply {
                binding.titleText.text =
                    fragment.getString(
                        R.string
                            .carousel_empty_bag_title_recently_viewed,
                    )
                showHearts = true
                showAction(
                    0,
                    callback = CarouselAction(
                        title = fragment.getString(
                            R.string.clear,
                        ),
                        forceEnable = true,
                        icon = R.drawable
                            .ic_cross_circle_black,
                        onClick = ClearRecentlyViewedHandler(
                            fragment = fragment,
                        ),
                    ),
                )
            }

            val recommendedRepository = fragment.cartRepository.productRepository
            // The page count is worked out from the whole SKU list.
            val pageCount = ProductOptionsBuilder
                .countPages(list)
            // Fetching starts at page index 0, and that same index goes both into the callback and
            // into fetchPage.
            var page = 0
            val productsList = mutableListOf<ProductDetailsObject>()
            recommendedRepository.fetchPage(
                list,
                RecommendedProductsCallback(
                    products = productsList,
                    pageIndex = page,
                    pageCount = pageCount,
                    fragment = fragment,
                    skus = list,
                    category = "recentlyViewed",
                ),
                PageType.BAG,
                page,
            )
        } else {
            fragment.viewModel.isPromoApplied.value = true
        }
    }
}
