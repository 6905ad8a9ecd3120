/*
 * Handles the result of changing a bag item's colour, hiding the progress indicator on both paths.
 * Success sends a colour_selected analytics event for the item, while failure turns the error code
 * into a voucherResult event, logging unexpected errors when signed in.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.FirebaseTracker
import app.config.AnalyticsEventData
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ColourChangeCallback(private val viewModel: BagViewModel, private val bagItem: BagWishlistPageObject, private val newColour: String) : ResultCallback {
	override fun onSuccess(response: Any?) {
		viewModel.isProgressVisible.value = Event(false)
		
		// The id is the first five characters of sku7, so "ABC1234" gives "ABC12"; a sku7 shorter
		// than five characters throws here.
		val colourChangeEvent = AnalyticsEventData("colour_selected",
				"PDP", bagItem.productName, bagItem.sku7.substring(0, 5),
				bagItem.priceFloat, newColour, quantity = bagItem.quantity)
		
		FirebaseTracker.getInstance().trackEvent(colourChangeEvent)
	}
	
	override fun onError(errorCode: Int, message: String) {
		viewModel.isProgressVisible.value = Event(false)
		when (errorCode) {
			ErrorCode.QUANTITY_GREATER_THAN_MAX.code -> {
				viewModel.voucherResult.value = Event(ErrorCode.QUANTITY_GREATER_THAN_MAX)
			}
			ErrorCode.NETWORK_ERROR.code -> {
				viewModel.voucherResult.value = Event(ErrorCode.NETWORK_ERROR)
			}
			else -> {
				// Only signed-in sessions are logged, but every unmatched code still ends as
				// GENERAL_ERROR.
				if (viewModel.isSignedIn) {
					AnalyticsErrorLogger.logNonFatal("shopping_cart_service_error", "Error", Exception("onColourChange - error: ($message , $errorCode) , ${AnalyticsErrorLogger.describeContext()}, sku7: ${bagItem.sku7} , newColour: $newColour"))
				}
				viewModel.voucherResult.value = Event(ErrorCode.GENERAL_ERROR)
			}
		}
	}
}
