/*
 * Handles the result of a bag fetch for a BagFragment. On success it clears the progress and
 * loading flags and, when a cart total and a bag list are available, sends a ViewCartEvent. On
 * failure it logs, shows or retries depending on the error code. Both paths stop early once the
 * fragment is no longer added.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository

import app.brand.BrandHelper
import app.content.model.AnalyticsErrorLogger
import app.content.model.BagObject
import java.math.BigDecimal
import ui.message.Event
import uk.co.ralvavio.nbrownapp.core.analytics.ViewCartEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

// Callback for fetching the bag – hides the progress and tracks a ViewCartEvent
class BagLoadCallback(
    private val fragment: BagFragment,
    private val retryAllowed: Boolean,
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val bagItems = response as List<BagObject>
        // The response is cast before this check. When isAdded is false, neither the progress state
        // nor analytics are updated.
        if (!fragment.isAdded) return

        // Progress is wrapped in an Event while isLoading is a plain flag, and both must go false
        // for the screen to leave its loading state.
        fragment.viewModel.isProgressVisible.value = Event(false)
        fragment.viewModel.isLoading.value = false

        // Analytics run only when getCartTotal returns non-null and bagObjectsLiveData holds a
        // list. The items sent come from that live data, and exceedsLimit is given zero in place
        // of a null available credit or total.
        BaseCartRepository.getCartTotal(fragment.cartRepository)?.let { total ->
            fragment.cartRepository.bagObjectsLiveData.value?.let { itemsList ->
                fragment.analyticsService.trackEvent(
                    ViewCartEvent(
                        total.toDouble(),
                        BrandHelper.getCurrencyCode(),
                        CheckoutUtils.exceedsLimit(
                            fragment.viewModel.bagPayload?.creditAccount,
                            fragment.viewModel.bagPayload?.availableCredit ?: BigDecimal(0),
                            BaseCartRepository.getCartTotal(fragment.cartRepository) ?: BigDecimal(0),
                            BigDecimal(0),
                        ),
                        itemsList.map { it.toAnalyticsProduct() },
                    )
                )
            }
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // Cleared before the isAdded check, so it is reset even when the method returns early.
        fragment.isPendingLogin = false

        if (!fragment.isAdded) return

        // Non-fatal logging is limited to signed-in users and to codes other than network errors.
        if (errorCode != ErrorCode.NETWORK_ERROR.code && fragment.viewModel.isSignedIn)
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception("initFetchBag - error: ($errorMessage , $errorCode) , ${AnalyticsErrorLogger.describeContext()}")
            )

        when (errorCode) {
            // Missing product information is handled as an empty bag through onSuccess, so no
            // error is shown.
            ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code -> onSuccess(emptyList<BagObject>())
            600 -> {
                fragment.showError(errorCode, errorMessage)
                // Code 600 shows the error and reloads the bag only when this callback was created
                // with retryAllowed false.
                if (!retryAllowed) fragment.reloadBag(true)
            }
            else -> fragment.showError(errorCode, errorMessage)
        }

        // Runs after every branch, including the onSuccess path, so progress ends hidden for each
        // error code.
        fragment.viewModel.isProgressVisible.value = Event(false)
        fragment.viewModel.isLoading.value = false
    }
}
