/*
 * Routes a promo-code request by its action and claim code name. An add with an empty name gets a
 * local invalid-promo error event after a short pause. A delete with an empty name only hides the
 * progress indicator. Every other request goes to the bag service with a PromoCodeCallback bound
 * to the same request and model.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.content.Context
import app.checkout2.PromoCodeRequest
import app.constants.ItemAction
import ui.message.Event
import kotlinx.coroutines.delay
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

suspend fun BagRequestCoroutine(
    request: PromoCodeRequest,
    model: BagViewModel,
    context: Context
) {
    val isRemoveRequest = request.promoCodeAction == ItemAction.DELETE.value &&
            request.claimCodeName.isEmpty()
    if (request.promoCodeAction == ItemAction.ADD.value && request.claimCodeName.isEmpty()) {
        // Suspends for 500 milliseconds rather than blocking, so this must be called from a
        // coroutine.
        delay(500L)
        model.pendingPromoRequest = null
        model.totalPrice.value =
            Event(
                PromoCodeErrorEvent(
                    request,
                    context.getString(R.string.cart_service_error_promo_invalid),
                    600
                )
            )
    } else if (isRemoveRequest) {
        model.isProgressVisible.value = Event(false)
    } else {
        BagUtils.getInstance().applyPromoCode(
                request,
                PromoCodeCallback(request, model)
            )
    }
}
