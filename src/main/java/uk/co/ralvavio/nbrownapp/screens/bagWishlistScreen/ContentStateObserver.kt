/*
 * Updates the bag screen when its content status changes, but only while the fragment is added. A
 * false status loads the bag-page CMS promo item into the view model and the promo banner. Both
 * statuses reset the promo-applied and save-enabled flags and wire the empty-bag buttons. A true
 * status records a zero-value cart view and fills the empty-bag carousel. It uses wishlist
 * products when there are at least three, and otherwise recently viewed products.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.brand.BrandHelper
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.ViewCartEvent
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAction

internal class ContentStateObserver(private val bagFragment: BagFragment) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) {
        // getString needs an attached fragment, so callbacks that arrive after detach are dropped.
        if (bagFragment.isAdded) {
            if (!status) {
                val promoItem = CmsContentRepository.getPromoItem(CmsContentRepositoryProvider.getInstance(CmsContentRepository.bagPage), true, false, "")

                // When no promo item is found, the banner keeps its previous content.
                if (promoItem != null) {
                    bagFragment.viewModel.promoError.setValue(promoItem)
                    bagFragment.binding.promoBanner.promoImage.contentDescription = promoItem.altText
                    bagFragment.binding.promoBanner.promoTitleText.text = promoItem.offerTitle
                    bagFragment.binding.promoBanner.promoCodeText.text = promoItem.offerCode
                    // Both buttons get the same promo item; 0 and 1 choose which action the
                    // listener runs.
                    bagFragment.binding.promoBanner.promoCodeButton.setOnClickListener(PromoBannerClickListener(bagFragment, promoItem, 0))
                    bagFragment.binding.promoBanner.promoBannerButton.setOnClickListener(PromoBannerClickListener(bagFragment, promoItem, 1))

                }
            }

            bagFragment.viewModel.isPromoApplied.setValue(false)
            bagFragment.viewModel.isSaveEnabled.setValue(false)
            if (status) {
                // At most the first 20 sku5 values are used. With 25 wishlist items, 20 SKUs go to
                // the carousel. With 2 items, the recently viewed list is used instead.
                val itemSkus = bagFragment.viewModel.wishListItemHelper.e().map {
                    it.sku5
                }.take(20)
                bagFragment.analyticsService.trackEvent(ViewCartEvent(0.0, BrandHelper.getCurrencyCode(), null, emptyList()))
                if (itemSkus.size >= 3) {
                    bagFragment.binding.emptyBag.emptyBagMessage.text = bagFragment.getString(R.string.wishlist_empty_baglist)
                    bagFragment.binding.emptyBag.carousel.binding.title.text = bagFragment.getString(R.string.carousel_empty_bag_title_wishlist)
                    bagFragment.binding.emptyBag.carousel.setShowHearts(false)
                    bagFragment.binding.emptyBag.carousel.showAction(0, CarouselAction(bagFragment.getString(R.string.see_all),
                        true,
                        R.drawable.ic_black_chevron,
                        ShowMainProgressLambda(bagFragment)))
                    // The page count comes from pagingHelper over the capped SKUs. The callback
                    // starts at page 0 with an empty list that collects the fetched products.
                    val pages = bagFragment.pagingHelper.countPages(itemSkus)
                    bagFragment.wishlistRepository.fetchProducts(itemSkus,
                        RecommendedProductsCallback(mutableListOf(), pageNo = 0, totalPages = pages, bagFragment, itemSkus, "wishlist"),
                        PageType.BAG,
                        0)
                } else {
                    RecentlyViewedProductDataSource.getInstance().getProducts(RecentlyViewedHandler(bagFragment) )
                }
            }
            // ClickHandler 3 opens the wishlist tab, 4 the shop tab, and 5 also the shop tab
            // through its else branch.
            bagFragment.binding.emptyBag.wishlistButton.setOnClickListener(ClickHandler(bagFragment, 3) )
            bagFragment.binding.emptyBag.shopButton.setOnClickListener(ClickHandler(bagFragment, 4) )
            bagFragment.binding.emptyBag.continueShoppingButton.setOnClickListener(ClickHandler(bagFragment, 5) )
        }
    }
}
