/*
 * Edits a CheckoutCart in memory so cart actions can run without a server. loadMockCart parses a
 * cart from a bundled JSON asset and refills its entries from the local bag. addItemToCart and
 * updateItemQuantity change the entries in place and then call recalculateTotals to rebuild the
 * product totals and each delivery option's order value. applyZebraStriping sets the per-entry
 * delivery-availability flags from each entry's index; it is called after loading and after
 * adding, but not after updating.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.AddToCartRequest
import app.checkout2.ApiCartEntry
import app.checkout2.CheckoutCart
import app.checkout2.UpdateCartRequest
import app.config.FeatureFlags
import com.google.gson.Gson
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

/** Mock logic utilities for handling Cart calculations dynamically */
object CartCalculator {

    /**
     * Odd indexes are marked available and even ones are not, so entries 0, 1 and 2 get false,
     * true and false for all three flags.
     */
    fun applyZebraStriping(cart: CheckoutCart) {
        cart.cartEntries?.forEachIndexed { index, entry ->
            val isAvailable = index % 2 != 0
            entry.expressAvailableItem = isAvailable
            entry.nominatedDayDeliveryAvailable = isAvailable
            entry.ddExpressAvailable = isAvailable
        }
    }

    /**
     * Clears the selected flag on the express, nominated and HPS delivery options; standard
     * delivery is left as it is, and any missing option is skipped.
     */
    fun resetFlags(cart: CheckoutCart) {
        cart.expressDeliveryDetails?.expressSelected = false
        cart.nominatedDeliveryDetails?.nominatedDeliverySelected = false
        cart.hpsDeliveryDetails?.hpsDeliverySelected = false
    }

    /**
     * Example: entries at 10.00 × 2 and 5.00 × 1 give 25.00. A discount difference of 3.00 makes
     * orderValue 22.00, and a standard P&P cost of 3.95 then makes standardOrderValue 25.95. A
     * null price or quantity counts as zero.
     */
    fun recalculateTotals(cart: CheckoutCart) {
        var calculatedTotal = BigDecimal.ZERO
        cart.cartEntries?.forEach { entry ->
            val price = entry.unitPrice ?: BigDecimal.ZERO
            val quantity = entry.quantity?.toBigDecimal() ?: BigDecimal.ZERO
            calculatedTotal = calculatedTotal.add(price.multiply(quantity))
        }

        cart.preDiscountOrderValueExcludingShippingCost = calculatedTotal
        // orderValue is the pre-discount total minus the discount difference, or the full total
        // when that difference is null.
        val productsOnly = calculatedTotal.subtract(cart.discountedVsStandardPriceDifference ?: BigDecimal.ZERO)
        cart.orderValue = productsOnly

        // Each delivery option's order value is the product-only value plus that option's own
        // charge, and it is set only when the option exists on the cart.
        cart.standardDeliveryDetails?.let {
            val shipCost = cart.standardDeliveryDetails?.standardPandPCost ?: BigDecimal.ZERO
            it.standardOrderValue = productsOnly.add(shipCost)
        }
        cart.expressDeliveryDetails?.let {
            val shipCost = cart.expressDeliveryDetails?.expressPandPCost ?: BigDecimal.ZERO
            it.expressOrderValue = productsOnly.add(shipCost)
        }
        cart.nominatedDeliveryDetails?.let {
            val shipCost = cart.nominatedDeliveryDetails?.nominatedPandPCost ?: BigDecimal.ZERO
            it.nominatedOrderValue = productsOnly.add(shipCost)
        }
        cart.hpsDeliveryDetails?.let {
            val shipCost = cart.hpsDeliveryDetails?.hpsDeliveryCharge ?: BigDecimal.ZERO
            it.hpsOrderValue = productsOnly.add(shipCost)
        }
    }

    /**
     * A cart with no entry list is returned unchanged, without striping or recalculating totals.
     */
    fun addItemToCart(cart: CheckoutCart, request: AddToCartRequest) {
        val entries = cart.cartEntries ?: return

        // The product code and option are joined and then split again by CheckoutUtils.splitSku,
        // so an existing entry is matched on the split product number and option.
        val sku = "${request.skuProductCode}${request.productOptionNo}"
        var existingEntry: ApiCartEntry? = null

        if (sku.isNotEmpty()) {
            val splitResult = CheckoutUtils.splitSku(sku)
            existingEntry = entries.firstOrNull {
                it.productNo == splitResult.first && it.productOptionNo == splitResult.second
            }
        }

        if (existingEntry != null) {
            // A match gets the requested quantity added to it, so 2 plus a request for 3 gives 5;
            // a null quantity stays null.
            existingEntry.quantity = existingEntry.quantity?.let { request.quantity + it }
        } else {
            entries.add(
                ApiCartEntry(
                    quantity = request.quantity,
                    unitPrice = request.unitPrice,
                    productNo = request.skuProductCode,
                    productOptionNo = request.productOptionNo,
                    null,
                    true,
                    null,
                    6,
                    true,
                    true,
                    null
                )
            )
        }
        // Striping runs before the totals are rebuilt, so a newly appended entry gets its flags
        // from its index.
        applyZebraStriping(cart)
        recalculateTotals(cart)
    }

    /**
     * Matches productNo and productOptionNo directly against the request fields and changes only
     * the first match. If nothing matches, the totals are still recalculated.
     */
    fun updateItemQuantity(cart: CheckoutCart, request: UpdateCartRequest) {
        val entriesIterator = cart.cartEntries?.iterator() ?: return
        while (entriesIterator.hasNext()) {
            val entry = entriesIterator.next()
            if (entry.productNo == request.skuProductCode && entry.productOptionNo == request.productOptionNo) {
                // A quantity of 0 removes the entry through the iterator, which lets it be removed
                // while the loop is running.
                if (request.quantity == 0) {
                    entriesIterator.remove()
                } else {
                    entry.quantity = request.quantity
                }
                break
            }
        }
        // No striping is applied here, so after a removal the remaining entries keep flags that
        // were set from their old indexes.
        recalculateTotals(cart)
    }

    /**
     * Reads and parses the bundled cart JSON, then rebuilds its entries from the local bag. Only
     * the two product totals are set here; delivery-option order values keep their parsed values.
     */
    fun loadMockCart(): CheckoutCart {
        val inputStream = MainApplication.application.applicationContext.assets.open("mock/checkout_cart_getCart.json")
        val json = inputStream.use { stream -> stream.readBytes() }.toString(Charsets.UTF_8)
        val gson = Gson()
        val cart = gson.fromJson(json, CheckoutCart::class.java)

        cart.cartEntries?.forEach { entry ->
            entry.stockStatus = FeatureFlags.getDefaultStockStatus()
        }

        cart.cartEntries?.let {
            var total = BigDecimal.ZERO
            // alternate starts false and flips after each bag item, so the first item gets false,
            // the second true, and so on.
            var alternate = false

            // The first mock entry is kept as a placeholder when the local bag is empty
            val template = it[0]
            it.clear()

            val items = LocalBagRepository.getAndSanitiseBagItems()
            if (items.isEmpty()) {
                it.add(template)
            }

            for (item in items) {
                // Each bag item's SKU is split into product number and option, and its float sales
                // price is converted to BigDecimal.
                val skuPair = CheckoutUtils.splitSku(item.sku7)
                val rawPrice = CheckoutUtils.floatToBigDecimal(item.product.salesPrice)

                it.add(
                    ApiCartEntry(
                        quantity = item.quantities,
                        unitPrice = rawPrice,
                        productNo = skuPair.first,
                        productOptionNo = skuPair.second,
                        null,
                        alternate,
                        FeatureFlags.getDefaultStockStatus(),
                        6,
                        alternate,
                        alternate,
                        null
                    )
                )

                // Each line adds price × quantity, so 12.50 × 2 adds 25.00 to the total.
                val lineTotal = rawPrice.multiply(item.quantities.toBigDecimal())
                total = total.add(lineTotal)
                alternate = !alternate
            }

            // No discount is applied here, so both totals get the same bag sum; when the bag is
            // empty that sum is zero, even though the kept template entry is still in the list.
            cart.preDiscountOrderValueExcludingShippingCost = total
            cart.orderValue = total
        }

        // Striping then overwrites each entry's three availability flags according to its index.
        applyZebraStriping(cart)
        return cart
    }
}
