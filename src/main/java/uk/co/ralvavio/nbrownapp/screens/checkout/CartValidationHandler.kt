/*
 * Reacts to the cart check event of the delivery screen once none of the delivery view model's
 * tracked API results is still pending. It works on a copy of those results. With no failures it
 * reports any cart change as an order summary message, reloads addresses and sets the cart state.
 * Otherwise it shows the first failure in an error dialog with a refresh handler.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import java.math.BigDecimal
import ui.message.Event
import app.status.MultipleApiResult
import app.status.StatusUtil
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.checkout.compareCartLists
import uk.co.ralvavio.nbrownapp.helpers.checkout.getFailedSortedItems
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository

/**
 * Once no api result is pending, reports cart changes or shows the first failure
 */
class CartValidationHandler(private val fragment: CheckoutDeliveryFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        event.getContent()?.let {
            @Suppress("UNCHECKED_CAST")
            val currentEntries = fragment.deliveryViewModel.apiResults.clone() as LinkedHashMap<Int, MultipleApiResult>
            val pendingApiResults = currentEntries.filter {
                StatusUtil.isPending(it.value.status)
            }

            // While any result is pending the handler changes no state at all.
            if (pendingApiResults.isEmpty()) {
                val failedSortedItems = currentEntries.getFailedSortedItems()

                // The cart-checked flag is cleared before branching, so both the success and
                // failure paths leave it false.
                fragment.deliveryViewModel.cartChecked.postValue(Event(false))
                if (failedSortedItems.isEmpty()) {
                    val cartDiff = fragment.deliveryViewModel.previousCartEntries.compareCartLists(fragment.bagRepository.cart.value?.cartEntries)
                    // compareCartLists returns -1 for the item-removed message and 1 for the
                    // changed-item warning; any other value gives null, and no summary is shown.
                    val message = when (cartDiff) {
                        -1 -> {
                            fragment.getString(R.string.bag_item_removed)
                        }
                        1 -> {
                            fragment.getString(R.string.merge_cart_item_changed_warning)
                        }
                        else -> null
                    }

                    message?.let {
                        fragment.checkoutActivity?.showOrderSummary(
                            false,
                            BigDecimal.ZERO,
                            message
                        )
                    }

                    AddressRepository.getInstance().loadAddresses()
                    // Addresses are reloaded and the cart state is set whether or not a message
                    // was shown.
                    fragment.deliveryViewModel.setCartState(0, true)
                } else {
                    // Only the first item of the list returned by getFailedSortedItems is
                    // reported.
                    fragment.showErrorDialog(failedSortedItems.first(), RefreshCheckoutHandler(fragment))
                }
            }
        }
    }
}
