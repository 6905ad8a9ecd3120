package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import ui.message.Event
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import pn.Logger2
import uk.co.ralvavio.nbrownapp.dev.ActionClickListener
import uk.co.ralvavio.nbrownapp.helpers.ErrorDisplay
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Handle results from loading the Delivery Subscription PDP
 */
class SubscriptionProductCallback(private val fragment: UnlimitedDeliveryFragment, private val sku: String) : ResultCallback {

    /** Hide loader and show an error dialog if there is a server error. Log any error message and code */
    override fun onError(code: Int, message: String) {
        // Once the fragment is detached, no UI is touched.
        if (!fragment.isAdded) {
            return
        }
        fragment.mainActivity?.showErrorState(
            errorDisplay = ErrorDisplay.ERROR_CONNECTING_TO_SERVER,
            handleTryAgainButton = HideOverlayLambda(fragment),
            handleGoBackButton = NavigateToSkuLambda(fragment)
        )
        fragment.viewModel.loading.value = Event(false)
        fragment.viewModel.loading.value = Event(false)
        Logger2.d("error loading delivery subscription product.\nsku: $sku\nerror message: $message\nerror code: $code")
    }

    /** On successful response, get the price and add it to the button caption */
    override fun onSuccess(response: Any?) {
        // The cast runs before the isAdded check, so a response of any other type throws even
        // after detach.
        val productObjects: ProductDetailsList = response as ProductDetailsList
        if (!fragment.isAdded) {
            return
        }
        fragment.viewModel.loading.value = Event(false)
        val product: ProductDetailsObject? = productObjects.products.firstOrNull()

        // An empty product list shows the load error and ends handling here.
        product ?: run {
            fragment.showLoadError()
            Logger2.d("product response for delivery subscription is empty, sku: $sku")
            return
        }

        // The price caption waits for session state, and this observer is bound to the view
        // lifecycle.
        fragment.loginUserHelper.sessionState.observe(fragment.viewLifecycleOwner, FunctionObserver(ProductDetailsResultLambda(fragment, product)))

        // A variant qualifies only when outOfStockNotReturning is exactly false, so a null flag is
        // skipped.
        val variant: ProductVariant = requireNotNull(product.variants.firstOrNull {
            it.outOfStockNotReturning == false
        }) {
            fragment.showLoadError()
            return
        }

        // Without a qualifying variant the action button gets no click listener.
        fragment.binding.actionButton.setOnClickListener(ActionClickListener(9, fragment, product, variant))
    }
}
