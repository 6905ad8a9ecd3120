/*
 * Handles the result of a bag fetch for a BagViewModel. On failure it clears the fetching flag and
 * the progress event, logs every error except network errors as non-fatal, and posts a failure
 * event for the initial fetch step. On success it scans the cart entries on the default dispatcher
 * and collects the entries to remove and the zero-priced entries. If any entries need removing, it
 * passes both lists and the caller's callback to fetchBagItems. Otherwise it resets the busy state
 * and calls the callback on the main dispatcher with an empty list.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.viewModelScope
import app.checkout2.ApiCartEntry
import app.checkout2.BagProductRemoveObject
import app.constants.StockStatus
import app.content.model.AnalyticsErrorLogger
import ui.message.ApiFailObject
import ui.message.Event
import java.math.BigDecimal
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutStep

internal class BagFetchCallback(val viewModel: BagViewModel, val callback: (ArrayList<ApiCartEntry>) -> Unit) : ResultCallback {

    override fun onError(code: Int, message: String) {
        val model = viewModel
        model.isFetchingBag = false
        model.isProgressVisible.setValue(Event(false))
        // Only the log is skipped for network errors; the failure event below is posted for every
        // code.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val errorMessage = "fetchBagForOutOfStockCheck - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()}"
            AnalyticsErrorLogger.logNonFatal("shopping_cart_service_error", "Error", Exception(errorMessage))
        }
        // The INIT_FETCH_BAG ordinal tags the failure so observers can tell which step failed.
        model.addedItemEvent.setValue(Event(ApiFailObject(CheckoutStep.INIT_FETCH_BAG.ordinal, message, code, true)))
    }

    // The bag was fetched: entries that are out of stock or missing from the bag objects are collected for removal off the main thread
    override fun onSuccess(response: Any?) {
        val model = viewModel
        // This block runs off the main thread, so LiveData is updated with postValue and the
        // callback is switched back to the main dispatcher.
        model.viewModelScope.launch(model.dispatchers.default) {
            val cart = model.cartRepository.cartLiveData.value
            val progressEvent = model.isProgressVisible
            val cartEntries = cart?.cartEntries
            // A missing cart or entries list ends the check with an empty result. An empty entries
            // list ends the same way, by the else branch below.
            if (cartEntries == null) {
                    model.isFetchingBag = false
                    progressEvent.postValue(Event(false))
                    model.viewModelScope.launch(model.dispatchers.main) {
                        callback.invoke(ArrayList(emptyList()))
                    }
                return@launch
            }
            // With no bag objects, no entry can match a sku7, so every cart entry is queued for
            // removal.
            val checkoutDataList = model.cartRepository.bagObjectsLiveData.value ?: emptyList()
            val removeProductList = ArrayList<BagProductRemoveObject>()
            val freeGiftList = ArrayList<ApiCartEntry>()
            for (entry in cartEntries) {
                val productCodeWithSize = CheckoutUtils.formatCartEntry(entry)
                var isOutOfStock = true
                // An entry is kept only if it is not OUT_OF_STOCK, its price is non-zero or it is
                // a free gift, and some bag object has its formatted code as sku7. A null
                // unitPrice passes the price test. A 0.00 entry that is not a free gift is removed
                // even when in stock.
                if (entry.stockStatus != StockStatus.OUT_OF_STOCK.value && (entry.unitPrice?.compareTo(BigDecimal.ZERO) != 0 || entry.isFreeGift)) {
                    if (checkoutDataList.firstOrNull { it.sku7 == productCodeWithSize } != null) {
                        isOutOfStock = false
                    }
                }
                // Zero-priced entries are gathered whatever their stock state, so one entry can
                // land in both lists; a null price is never added here.
                if (entry.unitPrice?.compareTo(BigDecimal.ZERO) == 0) {
                    freeGiftList.add(entry)
                }
                if (isOutOfStock) {
                    removeProductList.add(BagProductRemoveObject(productCodeWithSize, entry.bosOfferIntegerValue))
                }
            }
            // This branch leaves isFetchingBag and the progress event unchanged; only the other
            // two exits reset them.
            if (removeProductList.isNotEmpty()) {
                model.fetchBagItems(removeProductList, freeGiftList, 0, callback)
                return@launch
            } else {
                model.isFetchingBag = false
                progressEvent.postValue(Event(false))
                model.viewModelScope.launch(model.dispatchers.main) {
                    callback.invoke(ArrayList())
                }
            }
        }
    }
}
