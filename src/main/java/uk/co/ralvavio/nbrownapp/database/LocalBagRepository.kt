/*
 * Manages the shopping bag stored in the Room BagItem table through static helpers on the
 * companion. Each helper fetches the DAO from RalvaVioDatabase.database and calls it
 * synchronously. Items are found by matching sku7: an add raises the quantity of matching rows or
 * inserts a new row, a remote sync writes rows without analytics, and reads can clamp quantities
 * in memory. Most local writes report an add-to-bag event through MPulseEvents. The needMPulse
 * flag controls when that event is sent, so a single user action yields at most one event.
 */
package uk.co.ralvavio.nbrownapp.database

import analytics.MPulseEvents
import app.config.FeatureFlags
import logging.Logger2
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject

class LocalBagRepository {

    companion object {
        /**
         * Quantity that getAndSanitiseBagItems forces onto delivery subscription items.
         */
        private const val DELIVERY_SUBSCRIPTION_QUANTITY = 1

        /**
         * One list held on the companion, so every caller in the process shares and mutates the
         * same instance.
         */
        var productsInBagDataObjects: ArrayList<BagWishlistPageObject> = arrayListOf()

        //add the item to the bag, or increase its quantity if it is already there
        fun saveOrUpdateBagItem(
            sku7: String?,
            sku9: String?,
            price: Float,
            quantity: Int = 1
        ): Boolean {
            // Both SKUs are required. A false result means nothing was written or tracked.
            if (sku9.isNullOrEmpty() || sku7.isNullOrEmpty()) return false
            // Exactly one add-to-bag event is sent on either branch. For example, a stored
            // quantity of 2 plus a quantity of 3 becomes 5 and is tracked once here.
            if (isItemSavedInBag(sku7)) {
                addQuantityToProduct(sku7, quantity)
                MPulseEvents.trackAddToBag()
            } else {
                saveOrUpdateBagItem(BagItem(sku7, sku9, price, quantity))
            }
            return true
        }

        //create mbag item in the database
        private fun saveOrUpdateBagItem(bagItem: BagItem, needMPulse: Boolean = true) {
            RalvaVioDatabase.database.bagItemDao().put(bagItem)
            if (needMPulse) {
                MPulseEvents.trackAddToBag()
            }
        }

        /**
         * Every row whose sku7 matches is raised by the same amount. The write skips tracking
         * because the caller sends the event.
         */
        private fun addQuantityToProduct(sku7: String, quantity: Int = 1) {
            val bagItems =
                RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7)
            for (bagItem in bagItems) {
                bagItem.quantities += quantity
            }
            saveOrUpdateBagItems(bagItems, needMPulse = false)
        }

        private fun isItemSavedInBag(sku7: String): Boolean {
            val bagItems =
                RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7)
            return bagItems.count() > 0
        }

        private fun saveOrUpdateBagItems(
            bagItems: List<BagItem>,
            needMPulse: Boolean = true
        ) {
            // Spreading the list into the vararg puts all rows through one DAO transaction.
            RalvaVioDatabase.database.bagItemDao().put(*bagItems.toTypedArray())
            if (needMPulse) {
                MPulseEvents.trackAddToBag()
            }
        }

        fun setQuantityOfProduct(sku7: String, quantity: Int, needMPulse: Boolean = true) {
            val products =
                RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7)
            if (products.isNotEmpty()) {
                // Only the first match gets the new quantity. Any other matches are written back
                // unchanged, and when nothing matches, nothing is written or tracked.
                products[0].quantities = quantity
                saveOrUpdateBagItems(products, needMPulse)
            }
        }

        fun deleteAll() {
            RalvaVioDatabase.database.bagItemDao().deleteAll()
        }

        fun deleteBagItem(bagItem: BagItem) {
            RalvaVioDatabase.database.bagItemDao().deleteBagItem(bagItem)
        }

        fun deleteBagItemBySku7(sku7: String) {
            RalvaVioDatabase.database.bagItemDao().deleteBagItemsBySku7(sku7)
        }

        /**
         * Clamping changes only the returned objects and is not saved. For example, a stored 14 is
         * returned as 10, and a delivery subscription SKU is returned as 1 whatever is stored.
         */
        fun getAndSanitiseBagItems(): List<BagItem> {
                RalvaVioDatabase.database.bagItemDao().getAll().let {
                    for (item in it) {
                        item.quantities =
                            when {
                                FeatureFlags.isDeliverySubscriptionSku(item.sku7) -> DELIVERY_SUBSCRIPTION_QUANTITY
                                item.quantities > 10 -> 10
                                else -> item.quantities
                            }
                    }
                    return it
                }
        }

        /**
         * Sums the stored quantities without clamping. For example, rows holding 14 and 2 give 16.
         */
        fun getTotalQuantityOfItemsInBag(): Int {
            var quantityInBag = 0
            for (item in RalvaVioDatabase.database.bagItemDao()
                .getAll()) {
                quantityInBag += item.quantities

            }
            return quantityInBag
        }

        fun getTotalUniqueQuantityOfItemsInBag(): Int {
            // Counts rows, not quantities.
            return RalvaVioDatabase.database.bagItemDao().getAll().size
        }

        fun isDeliveryItemInBag(): Boolean {
            return RalvaVioDatabase.database.bagItemDao().getAll().any {
                (FeatureFlags.isDeliverySubscriptionSku(it.sku7))
            }
        }

        fun isSku5InBag(sku5: String): Boolean {
            val sku5List = arrayListOf<String>()
            getAndSanitiseBagItems().let {
                for (item in it) {
                    // Takes the first five characters of sku7, so "1234567" becomes "12345". A
                    // sku7 shorter than five characters makes substring throw.
                    val itemSku5 = item.sku7.substring(0, 5)
                    sku5List.add(itemSku5)
                }
            }
            return sku5List.contains(sku5)
        }

        /**
         * Syncs one remote line without analytics. An existing row is rewritten only when its
         * quantity differs, and its price and sku9 are left as stored. A missing row is inserted
         * with the given values.
         */
        fun updateBagItemFromRemote(sku7: String?, sku9: String?, price: Float, quantity: Int): Boolean {
            if (sku9.isNullOrEmpty() || sku7.isNullOrEmpty()) return false
            RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7).let { items ->
                if (items.isNotEmpty()) {
                    if (items[0].quantities != quantity) {
                        setQuantityOfProduct(sku7, quantity, false)
                    }
                } else {
                    saveOrUpdateBagItem(bagItem = BagItem(sku7, sku9, price, quantity), needMPulse = false)
                }
            }
            return true
        }

        fun updateSkuOfProduct(
            originalSku7: String,
            newSku9: String,
            newSku7: String,
            newPrice: Float
        ) {
            val bagItemDao = RalvaVioDatabase.database.bagItemDao()
            val matchedProducts = bagItemDao.findBagItemsWithSkus(originalSku7)

            if (matchedProducts.isNotEmpty()) {
                // The row keeps its id, so the insert-or-replace write overwrites the same row.
                // This path sends an add-to-bag event.
                matchedProducts[0].sku9 = newSku9
                matchedProducts[0].sku7 = newSku7
                matchedProducts[0].product.salesPrice = newPrice
                saveOrUpdateBagItem(matchedProducts[0])
            } else {
                // When nothing matches, the bag is not changed; only a debug line listing every
                // stored sku7 is logged.
                Logger2.d("failed to update bag database, product to update: $originalSku7 not found. skus in database: ${bagItemDao.getAll().joinToString { it.sku7 }}")
            }
        }

    }
}
