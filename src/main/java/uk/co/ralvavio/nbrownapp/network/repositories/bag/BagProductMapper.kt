/*
 * Turns product variants, product details and cart entries into bag display objects, and checks
 * two bag sources against loaded product details. createBagItem builds one BagWishlistPageObject
 * with prices, image, options, saving and stock state. reconcileBagItems and processBagResponse
 * each call it for every matched item, wrap the result in a BagObject and report any count
 * mismatch through logBagMismatch. Stored items with no matching variant are deleted from the
 * local bag. Unmatched or restricted cart entries are collected and passed to syncItemAt before
 * the remaining items are applied.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.BagProductRemoveObject
import app.checkout2.ApiCartEntry
import app.checkout2.CheckoutCart
import app.constants.StockStatus
import app.config.FeatureFlags
import injection.BagInjectable
import app.content.model.AnalyticsErrorLogger
import app.content.model.BagObject
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant

/**
 * Each collaborator defaults to a new instance, and the default formatter reads
 * MainApplication.application's context, so building the mapper with defaults depends on that
 * application object.
 */
class BagProductMapper(
    val productTextFormatter: PriceTextFormatter = PriceTextFormatter(MainApplication.application.getApplicationContext()),
    val productDetailsHelper: ProductOptionsBuilder = ProductOptionsBuilder(),
    val productRepository: ProductRepository = ProductRepository()
) {
    /**
     * Prices come from the variant unless the flag is set and the cart entry has a unit price.
     * Stock state comes from the cart entry when there is one, otherwise from the variant.
     */
    fun createBagItem(
        variant: ProductVariant,
        details: ProductDetailsObject,
        quantity: Int,
        cartEntry: ApiCartEntry?,
        outOfStockFlag: Boolean
    ): BagWishlistPageObject {

        var price = variant.price
        var wasPrice = variant.wasPrice

        // With the flag set and a unit price present, the cart price is shown and the variant's
        // price becomes the was-price unless the variant already has a positive was-price.
        // Example: variant price 20, wasPrice 0, unitPrice 15 gives price 15 and wasPrice 20.
        if (outOfStockFlag && cartEntry?.unitPrice != null) {
            val unitPrice = cartEntry.unitPrice
            if (unitPrice != null) {
                price = unitPrice.toFloat()
            }
            wasPrice =
                if (variant.wasPrice > 0.0f) variant.wasPrice else variant.price
        }

        // Delivery-subscription SKUs, as judged by FeatureFlags, show the base product's hero
        // image; every other SKU shows its variant's own hero image.
        val imageUrl = if (FeatureFlags.isDeliverySubscriptionSku(details.productNumber)) {
            details.baseProductImage?.heroImage
        } else {
            variant.variantImage?.heroImage
        }
        // Stays null when there is no hero image; otherwise the URL is rebuilt at the "thumb"
        // size.
        val scaledUrl = imageUrl?.let { ImageRequestFactory.create().buildUrlWithSize(it, "thumb") }

        val priceText = productTextFormatter.formatFloatPrice(price)
        val wasPriceText = productTextFormatter.formatWasPrice(wasPrice, price)

        val colourOptions = productDetailsHelper.buildColourOptions(details)
        val sizeOptions = ProductOptionsBuilder.buildSizeOptions(null, variant, details)

        // Continuing the example above, the saving is 20 minus 15, so 5 is passed to formatSaving.
        // Without the flag it is the variant's wasPrice minus its price.
        val savingText = productTextFormatter.formatSaving(wasPrice - price)
        // A null outOfStockNotReturning counts as in stock. When a cart entry is given, only its
        // stockStatus decides, and the variant field is ignored.
        val isOutOfStock =
            if (cartEntry != null) cartEntry.stockStatus == StockStatus.OUT_OF_STOCK.getValue() else variant.outOfStockNotReturning == true
        // A missing product name, variant code or size becomes an empty string. The size is passed
        // twice, once as it is and once with that empty default.
        return BagWishlistPageObject(
            details.productName ?: "",
            scaledUrl,
            priceText,
            price,
            variant.colour,
            colourOptions,
            variant.size,
            sizeOptions,
            quantity,
            variant.productVariantCode ?: "",
            variant.size ?: "",
            details.offerNumber,
            variant.deliveryCharge,
            variant.supplementaryDeliveryPeriod,
            savingText, wasPriceText, isOutOfStock,
            details.brands,
            variant.directDispatchMessage,
            variant.toFollowMessage,
            cartEntry?.productType
        )
    }


    /**
     * Matches locally stored bag items to loaded product details. Matched items are built with no
     * cart entry and the flag off, so variant prices and variant stock data are used. The callback
     * always gets the list, even when some or all items were dropped.
     */
    fun reconcileBagItems(bagItems: List<BagItem>, products: ArrayList<ProductDetailsObject>, callback: ResultCallback) {
        val items = ArrayList<BagObject>()
        for (bagItem in bagItems) {
            var productDetailsObject: ProductDetailsObject? = null

            // A sku7 of any other length never matches and the item is deleted below. Example:
            // "1234567" looks for the product numbered "12345" and then for the variant coded
            // "1234567".
            if (bagItem.sku7.length == 7) {
                val sku5 = bagItem.sku7.substring(0, 5)
                for (productDetails in products) {
                    if (productDetails.productNumber == sku5) {
                        productDetailsObject = productDetails
                        break
                    }
                }
            }
            var productVariantFound: String? = null
            val productVariant = productDetailsObject?.variants?.firstOrNull { it.productVariantCode == bagItem.sku7 }
            if (productVariant != null) {
                productVariantFound = productVariant.productVariantCode
            }

            // Deleting here removes stale entries from local storage while the loop is still
            // building the list for the callback.
            if (productVariantFound == null) {
                LocalBagRepository.deleteBagItem(bagItem)
            } else {
                // productVariantFound is set only when productVariant was found, and that needs
                // productDetailsObject, so both are non-null in this branch.
                val selectedVariant = productVariant!!
                val pageObject = createBagItem(selectedVariant, productDetailsObject!!, bagItem.quantities, null, false)
                items.add(BagObject(
                    productVariantFound,
                    bagItem.quantities,
                    selectedVariant.size ?: "",
                    selectedVariant.price,
                    null,
                    pageObject,
                    productDetailsObject
                ))
            }
        }

        // The SKU list includes deleted items too, so a logged mismatch names every stored SKU.
        val skus = ArrayList(bagItems.map { it.sku7 })
        logBagMismatch(skus, bagItems.size, items.size)
        callback.onSuccess(items)
    }

    companion object {
        /**
         * Returns true only for a delivery-subscription SKU with a logged-in user whose service
         * data has trading title "STA", or freePandp "yes" while anonymous users are not allowed.
         * A logged-out user or missing service data gives false.
         */
        fun isRestricted(entryFormatted: String?, allowAnonymousUser: Boolean): Boolean {
            if (FeatureFlags.isDeliverySubscriptionSku(entryFormatted)) {
                if (LoginHelper.getInstance().isLoggedIn()) {
                    val serviceData = LoginHelper.getInstance().serviceDataLiveData.value
                    if (serviceData?.accountTradingTitleId == "STA") {
                        return true
                    } else {
                        val serviceData2 = LoginHelper.getInstance().serviceDataLiveData.value
                        if (serviceData2?.freePandp == "yes" && !allowAnonymousUser) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Logs only when the counts differ. Example: expected 3, displayed 2 sends "bag displayed
         * 2 items, expected 3. skus: …" under the "bag_inconsistancy" tag.
         */
        fun logBagMismatch(skus: List<String>, itemsSize: Int, localItemsSize: Int) {
            if (itemsSize != localItemsSize) {
                val skuCsv = skus.joinToString(",")
                val exception = Exception("bag displayed $localItemsSize items, expected $itemsSize. skus: $skuCsv")
                AnalyticsErrorLogger.logError(exception, "bag_inconsistancy")
            }
        }

        /**
         * Service data is read once and shared by all entries. The cart entry is passed to
         * createBagItem, so its stock status applies, along with its unit price when the staff
         * check is true.
         */
        fun processBagResponse(
            mapper: BagProductMapper,
            cart: CheckoutCart,
            products: ArrayList<ProductDetailsObject>,
            allowAnonymousUser: Boolean,
            injectable: BagInjectable
        ) {
            val serviceData = LoginHelper.getInstance().serviceDataLiveData.value
            val isStaff = serviceData?.accountTradingTitleId == "STA"

            val removedSkus = ArrayList<BagProductRemoveObject>()
            val items = ArrayList<BagObject>()

            cart.cartEntries?.forEach { entry ->
                val entryFormatted = CheckoutUtils.formatCartEntry(entry)
                // The product is matched on productNo, but the variant is matched on the formatted
                // entry code. An entry missing either one is queued for removal along with its
                // offer value.
                val productDetails = products.firstOrNull { it.productNumber == entry.productNo }
                val productVariant = productDetails?.variants?.firstOrNull { it.productVariantCode == entryFormatted }

                val isOutDeliveryRestricted = isRestricted(entryFormatted, allowAnonymousUser)

                if (productVariant?.productVariantCode == null || isOutDeliveryRestricted) {
                    removedSkus.add(BagProductRemoveObject(entryFormatted, entry.bosOfferIntegerValue))
                } else {
                    val variantCode = productVariant.productVariantCode
                    // A null entry quantity counts as 1, both for the page object and for the
                    // BagObject.
                    val quantity = entry.quantity ?: 1
                    val pageObject = mapper.createBagItem(productVariant, productDetails!!, quantity, entry, isStaff)
                    items.add(BagObject(
                        variantCode,
                        entry.quantity ?: 1,
                        productVariant.size ?: "",
                        productVariant.price,
                        entry,
                        pageObject,
                        productDetails
                    ))
                }
            }

            // A null entry list gives size 0 and no items. The SKU list here uses product numbers
            // and skips null ones.
            val cartSize = cart.cartEntries?.size ?: 0
            val itemsSize = items.size
            val skus = ArrayList<String>()
            cart.cartEntries?.forEach { entry ->
                entry.productNo?.let { skus.add(it) }
            }
            logBagMismatch(skus, cartSize, itemsSize)

            // The injectable must really be a BagParams; any other type throws ClassCastException
            // before anything is applied.
            val params = injectable as BagParams
            // With nothing to remove, the items are applied directly. Otherwise removals are
            // synced from index 0, and CartSyncCallback applies the items afterwards.
            if (removedSkus.isEmpty()) {
                params.repository.updateLocalBagFromCart(params.store, items, params.helper, params.enabled)
            } else {
                params.repository.syncItemAt(
                    removedSkus, 0, items,
                    CartSyncCallback(params.repository, params.store, params.helper, params.enabled)
                )
            }
        }
    }
}
