/*
 * Handles the product load for the subscription screen. Both callbacks stop when the fragment is
 * not added, and both post Event(false) to deliveryOptions. On error it shows a network error view
 * whose refresh reopens the PDP for the argument sku. On success it takes the first product,
 * reattaches the session-state observer, picks the first in-stock variant and wires the action
 * button to add it to the bag.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import ui.message.Event
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import pn.Logger2
import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Handle results from loading the Delivery Subscription PDP
 */
class SubscriptionProductCallback(private val fragment: UnlimitedDeliveryFragment, private val sku: String) : ResultCallback {

    /** Hide loader and show an error dialog if there is a server error. Log any error message and code */
    override fun onError(code: Int, message: String) {
        // This skips all UI work once the fragment is no longer attached.
        if (!fragment.isAdded) {
            return
        }
        fragment.mainActivity?.showErrorView(
            errorType = ErrorType.NETWORK_ERROR,
            extraSetup = HideOverlayLambda(fragment),
            refreshPage = NavigateToSkuLambda(fragment)
        )
        fragment.viewModel.deliveryOptions.value = Event(false)
        Logger2.d("error loading delivery subscription product.\nsku: $sku\nerror message: $message\nerror code: $code")
    }

    /** On successful response, get the price and add it to the button caption */
    override fun onSuccess(response: Any?) {
        // The cast runs before the isAdded check, so a wrong response type throws even when
        // detached.
        val productObjects: ProductDetailsList = response as ProductDetailsList
        if (!fragment.isAdded) {
            return
        }
        fragment.viewModel.deliveryOptions.value = Event(false)
        // An empty products list shows the load error.
        val product: ProductDetailsObject? = productObjects.products.firstOrNull()

        product ?: run {
            fragment.showLoadError()
            Logger2.d("product response for delivery subscription is empty, sku: $sku")
            return
        }

        // Removing first keeps one session-state observer per view lifecycle when this callback
        // runs again.
        fragment.loginHelper.sessionState.removeObservers(fragment.viewLifecycleOwner)
        // LiveData sends an active observer the latest value if one is set, so the screen can
        // update at once.
        fragment.loginHelper.sessionState.observe(fragment.viewLifecycleOwner, FunctionObserver(ProductDetailsResultLambda(fragment, product)))

        // The message lambda runs only when no variant is in stock. It shows the error and returns
        // from onSuccess, so no click listener is set, while the observer above stays.
        val variant: ProductVariant = requireNotNull(product.variants.firstOrNull {
            it.outOfStockNotReturning == false
        }) {
            fragment.showLoadError()
            return
        }

        fragment.binding.actionButton.setOnClickListener {
            // Loading stays true until AddToBagCallback posts Event(false).
            fragment.viewModel.deliveryOptions.value = Event(true)
            // A null productVariantCode or sku9 becomes an empty string; the quantity added is 1.
            val pid: String = variant.productVariantCode ?: ""
            // The pid is passed on as AddToBagCallback's sku, so its length decides the error
            // branches there.
            BaseCartRepository.addToBag(
                BagUtils.getInstance(),
                BagObject(pid, 1, variant.sku9 ?: "", variant.price, productDetailsObject = product),
                AddToBagCallback(fragment, product, variant, pid), fragment.requireActivity()
            )
        }
    }
}
