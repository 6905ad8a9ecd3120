/*
 * Builds the home feed from CMS content. refreshHome keeps the Android-visible items of supported
 * types that match the user's targeting and are live, then stores and posts them. fetchHomeFeed
 * puts placeholder tiles in the SKU and recently viewed carousels and collects five-character
 * product codes for fetchCarouselProducts. That method reuses cached product details when the
 * codes match and otherwise fetches a page through ProductsResponseCallback. applyProductDetails
 * turns the details into tiles and drops product carousels with fewer than three tiles, and
 * updateHomeItems then publishes the result.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsProvider
import app.content.model.ProductDetailsList
import ui.message.Event
import logging.Logger2
import app.productlist.Product2
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CheckoutEligibilityChecker
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository

open class HomeFeedViewModel(
    val actRepository: CmsContentRepository = CmsContentRepositoryProvider.getInstance(),
    val productRepository: ProductRepository = ProductRepository()
) : ViewModel() {

    /**
     * The current feed. Its contents are replaced by updateHomeItems, and its items' productTiles
     * are changed in place by the placeholder and apply methods.
     */
    val homeScreenItems = ArrayList<HomeScreenItem>()
    /**
     * Each new feed list is wrapped in an Event so observers can treat it as a one-shot update.
     */
    val feedLiveData = MutableLiveData<Event<List<HomeScreenItem>>>()
    val analytics = AnalyticsProvider.getInstance()
    val productLoader = HomeFeedClickHandler()

    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    val productsLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /** Returns the items without the SKU and recently viewed carousels. */
    fun withoutProductCarousels(items: List<HomeScreenItem>): List<HomeScreenItem> =
        items.filterNot { it.itemType == "skuCarousel" || it.itemType == "recentlyViewedCarousel" }

    /**
     * Set when fetchHomeFeed starts, so later calls return early. Only refreshHome clears it
     * again.
     */
    var isFetching = false
    /**
     * Holds the requested code list that cachedProductDetails answered. ProductsResponseCallback
     * sets both together, and fetchCarouselProducts reuses the details only when a new request
     * equals this list.
     */
    var cachedVariantCodes: List<String>? = null
    var cachedProductDetails: ProductDetailsList? = null

    fun refreshHome() {
        isFetching = false
        // This changes the repository's shared contentData in place, so later refreshes start from
        // the already-filtered list. Visibility must be exactly true, so a null android flag drops
        // the item.
        val contentData = actRepository.contentData
        contentData.homeScreenItems = contentData.homeScreenItems?.filterTo(ArrayList()) {
            it.visibilityOptions?.android == true && it.isKeptCarouselOrBanner()
        }

        val filteredItems = contentData.homeScreenItems
            .orEmpty()
            .filter {
                // Items without customTargets are checked against an empty list.
                CheckoutEligibilityChecker().matchesUserState(
                    it.visibilityOptions?.customTargets.orEmpty()
                )
            }
            .filter { it.isLive() }

        // filteredItems is a new list, so updateHomeItems can safely clear homeScreenItems before
        // adding it.
        updateHomeItems(filteredItems)
    }

    /**
     * A bloomreachCarousel needs a non-empty relativeUrl, and a singleBanner needs no action type or
     * one of the four listed.
     */
    private fun HomeScreenItem.isKeptCarouselOrBanner() = when (itemType) {
        "recentlyViewedCarousel",
        "influencerCarousel",
        "skuCarousel",
        "videoBanner",
        "imageCarousel" -> true

        "bloomreachCarousel" -> !relativeUrl.isNullOrEmpty()

        "singleBanner" -> {
            val actionType = this.actionType
            // For example, "weblink" and a null or empty action type are kept, while any type
            // outside the four is dropped.
            actionType.isNullOrEmpty() || actionType in listOf(
                "freeText",
                "weblink",
                "deeplink",
                "query"
            )
        }

        else -> false
    }

    /** Fills every carousel of the given type with [count] empty placeholder tiles. */
    fun fillCarouselPlaceholders(count: Int, type: String) {
        // Only items already in homeScreenItems are touched. Carousels of other types keep their
        // tiles.
        homeScreenItems
            .filter { item -> item.itemType == type }
            .forEach { item -> fillPlaceholders(item, count) }
    }

    private fun fillPlaceholders(item: HomeScreenItem, count: Int) {
        // Clearing first means a refill replaces old tiles instead of adding to them. For example,
        // count 4 always leaves exactly four blank tiles of type 8.
        item.productTiles.clear()
        val placeholderTiles = List(count) {
            Product2("", "", "", 0f, "", "", null, null, false, 0f, 0, false, type = 8)
        }
        item.productTiles.addAll(placeholderTiles)
    }

    fun applyProductDetails(
        variantCodes: List<String>,
        productDetails: ProductDetailsList,
        productTileMapper: ProductItemMapper,
        callback: (List<HomeScreenItem>) -> Unit,
        recentlyViewedCodes: List<String>,
    ) {
        // Tiles follow the order of variantCodes. Each code maps to the first product that has a
        // matching variant, and codes with no match are dropped, so ["A", "B"] with only "A" found
        // gives one tile.
        val productItems = variantCodes.mapNotNull { code ->
            productDetails.products
                .find { p -> p.variants.any { it.productVariantCode == code } }
                ?.let { productTileMapper.buildProductItem(code, it) }
        }

        homeScreenItems.forEach { item ->
            when (item.itemType) {
                "skuCarousel" -> {
                    // Tiles are rebuilt in this carousel's own skus order by matching
                    // productVariantCode. Unmatched skus are skipped, and null skus give an empty
                    // carousel.
                    item.productTiles.clear()
                    val items = item.skus
                        ?.mapNotNull { code -> productItems.find { it.productVariantCode == code } }
                        .orEmpty()
                    item.productTiles.addAll(items)
                }
                "recentlyViewedCarousel" -> {
                    item.productTiles.clear()
                    // Recently viewed codes are matched on productNumber rather than on variant,
                    // and they are built without a variant code. distinct then removes equal
                    // tiles.
                    val items = recentlyViewedCodes.mapNotNull { code ->
                        productDetails.products
                            .find { p -> p.productNumber == code }
                            ?.let { productTileMapper.buildProductItem(null, it) }
                    }
                    item.productTiles.addAll(items.distinct())
                }
            }
        }

        // A product carousel left with fewer than three tiles, for example two matched skus, is
        // dropped from the list sent to the callback. homeScreenItems itself is left unfiltered.
        callback(homeScreenItems.filter {
            if (it.itemType == "skuCarousel" || it.itemType == "recentlyViewedCarousel")
                it.productTiles.size >= 3
            else true
        })
    }

    fun updateHomeItems(items: List<HomeScreenItem>) {
        // items must not be homeScreenItems itself, because clear would empty it first. Every
        // caller shown passes a newly filtered list.
        homeScreenItems.clear()
        homeScreenItems.addAll(items)
        // LiveData's value setter has to run on the main thread.
        feedLiveData.value = Event(items)
    }

    fun fetchCarouselProducts(
        variantCodes: List<String>,
        requestedCodes: List<String>,
        items: List<HomeScreenItem>,
        productTileMapper: ProductItemMapper,
        callback: (List<HomeScreenItem>) -> Unit,
        recentlyViewedCodes: List<String>,
    ) {
        // requestedCodes combines SKU-carousel prefixes and recently viewed codes. With fewer than
        // three, no request is made and both product carousel types are removed.
        if (requestedCodes.size < 3) {
            callback(withoutProductCarousels(items))
            return
        }

        val cachedDetails = cachedProductDetails
        // A cache hit needs an equal list, with the same codes in the same order. In that case
        // applyProductDetails works on homeScreenItems, not on items.
        if (requestedCodes == cachedVariantCodes && cachedDetails != null) {
            applyProductDetails(variantCodes, cachedDetails, productTileMapper, callback, recentlyViewedCodes)
        } else {
            Logger2.debug("fetching products for home feed tab")
            productRepository.fetchPage(
                requestedCodes,
                ProductsResponseCallback(
                    viewModel = this,
                    requestedCodes = requestedCodes,
                    variantCodes = variantCodes,
                    productTileMapper = productTileMapper,
                    callback = callback,
                    recentlyViewedCodes = recentlyViewedCodes,
                    homeScreenItems = items
                ),
                PageType.NONE,
                null
            )
        }
    }

    fun trackProductClick(product: Product2, position: Int, item: HomeScreenItem, listName: String?) {
        val price = product.price
        // The first five characters of the SKU are reported as the item code.
        val productNumber = product.sku.substring(0, 5)
        val campaignName = item.campaignName
        val itemType = item.itemType
        analytics.trackEvent(
            AnalyticsEventData(
                eventName = "product_details",
                pageTitle = listName,
                itemCode = productNumber,
                price = price,
                positionInList = position,
                campaignTitle = campaignName,
                type = itemType
            )
        )
    }

    fun fetchHomeFeed(productTileMapper: ProductItemMapper) {
        if (isFetching) return
        // Set before any work, so a second call made while carousels are loading does nothing.
        isFetching = true

        // This is the same list object as homeScreenItems, not a copy.
        val items = homeScreenItems
        val skuCodes = mutableListOf<String>()
        val requestedCodes = mutableListOf<String>()

        items.filter { it.itemType == "skuCarousel" }
            .forEach { item ->
                val codes = item.skus
                // Carousels with fewer than three skus get no placeholders and add no codes. For
                // example, skus ["12345AB", "12345CD", "67890XY"] add all three full codes to
                // skuCodes and ["12345", "12345", "67890"] to requestedCodes.
                if (codes != null && codes.size >= 3) {
                    fillPlaceholders(item, codes.size)
                    skuCodes.addAll(codes)
                    requestedCodes.addAll(codes.map { it.substring(0, 5) })
                }
            }

        // Every path publishes its final list through updateHomeItems.
        val onItems: (List<HomeScreenItem>) -> Unit = { updateHomeItems(it) }

        val recentlyViewedItem = items.find { it.itemType == "recentlyViewedCarousel" }
        if (recentlyViewedItem != null) {
            val dataSource = RecentlyViewedProductDataSource.getInstance()
            // Recently viewed codes are appended after the SKU prefixes inside the data source's
            // callback, so the fetch starts only once they arrive.
            dataSource.getProducts { sku5s: List<String> ->
                if (sku5s.size >= 3) {
                    fillCarouselPlaceholders(sku5s.size, "recentlyViewedCarousel")
                    requestedCodes.addAll(sku5s)
                    fetchCarouselProducts(skuCodes, requestedCodes, items, productTileMapper, onItems, sku5s)
                } else {
                    // With fewer than three recently viewed products, that carousel is left out of
                    // the items used by the fallback and error paths, and no recently viewed codes
                    // are passed on.
                    fetchCarouselProducts(
                        skuCodes,
                        requestedCodes,
                        items.filter { it.itemType != "recentlyViewedCarousel" },
                        productTileMapper,
                        onItems,
                        emptyList()
                    )
                }
            }
        } else {
            fetchCarouselProducts(skuCodes, requestedCodes, items, productTileMapper, onItems, emptyList())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
