/*
 * Takes the result of a product load and publishes its first product to the view model. On success
 * with a product, it sets only productDetails. On an empty list or a failure, it clears the
 * loading flag and raises an error event, keeping network errors apart from all others.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import ui.message.Event
import logging.Logger2
import app.content.model.ProductDetailsList
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ProductLoadCallback(private val viewModel: ProductDetailsPageViewModel) : ResultCallback {

    override fun onSuccess(result: Any?) {
        val products: ProductDetailsList = result as ProductDetailsList
        val product = products.products.firstOrNull()
            ?: return run {
                viewModel.errorEvent.setValue(Event(ErrorCode.GENERAL_ERROR))
                viewModel.loadingEvent.setValue(Event(false))
            }

        viewModel.productDetails.setValue(product)
    }

    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingEvent.setValue(Event(false))
        viewModel.errorEvent.setValue(if(errorCode == ErrorCode.NETWORK_ERROR.code) Event(ErrorCode.NETWORK_ERROR) else Event(ErrorCode.GENERAL_ERROR))
        Logger2.d(ProductLoadCallback::class.java.canonicalName, "product load error: $message, $errorCode")
    }
}
