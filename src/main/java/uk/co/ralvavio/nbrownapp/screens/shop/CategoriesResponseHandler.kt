/*
 * Turns the shop categories result into view model updates: an error becomes a network or general
 * error code, and success publishes the first response's mapped navigation nodes. Both paths end
 * by posting a false loading event.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import ui.message.Event
import app.content.model.ShopCategoriesResponse
import pn.Logger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CategoriesResponseHandler(private val viewModel: ShopViewModel) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        Logger.d("shop categories response error: $message code: $errorCode")
        // Any other code, for example a server error, is reported as GENERAL_ERROR.
        viewModel.errors.setValue(if (errorCode == ErrorCode.NETWORK_ERROR.code) ErrorCode.NETWORK_ERROR else ErrorCode.GENERAL_ERROR)
        viewModel.loadingState.setValue(Event(false))
    }

    override fun onSuccess(data: Any?) {
        val response = data as List<ShopCategoriesResponse>
        Logger.i("shop categories response success")
        val shopCategoriesResponse = response.firstOrNull()

        // A missing first element or an empty node list counts as failure. Nodes that map to null
        // are dropped.
        if (shopCategoriesResponse != null && shopCategoriesResponse.navigationNode.isNotEmpty()) {
            viewModel.categories.setValue(shopCategoriesResponse.navigationNode.mapNotNull { ShopViewModel.mapCategory(it) })
        } else {
            Logger.d("shop categories response top level node has no categories")
            viewModel.errors.setValue(ErrorCode.GENERAL_ERROR)
        }
        viewModel.loadingState.setValue(Event(false))
    }
}
