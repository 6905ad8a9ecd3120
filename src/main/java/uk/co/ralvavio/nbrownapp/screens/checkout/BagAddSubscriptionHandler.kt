/*
 * Applies the eligible cart promotion code from a promotion-details response. When the code is
 * present and not empty, it builds an ADD request in PROACTIVE fetch mode with the bag
 * repository's session id. It then sends the request through BagUtils.applyPromoCode, with a
 * PromoCodeUpdateCallback bound to that request and the fragment's paymentViewModel.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.constants.FetchMode
import app.constants.ItemAction
import app.checkout2.PromoCodeRequest
import app.delivery.promotion.PromotionDetailsResponse
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PromoCodeUpdateCallback

class BagAddSubscriptionHandler(
    private val viewModel: PaymentFragment
) : (PromotionDetailsResponse) -> Unit {

    override fun invoke(promotionDetailsResponse: PromotionDetailsResponse) {
        val promotionCode = promotionDetailsResponse.eligibleCartPromotionDetails?.promotionCode
        promotionCode?.let {
            with(viewModel) {
                // Null and empty codes both fall through, so no request is sent.
                if (promotionCode.isNotEmpty()) {
                    with(this.paymentViewModel) {
                        // The labelled this@BagAddSubscriptionHandler makes the session id come
                        // from the handler's own fragment rather than from any same-named member
                        // of the with receivers.
                        val promoCodeRequest = PromoCodeRequest(
                            promotionCode = promotionCode,
                            promotionAction = ItemAction.ADD.value,
                            sessionId = this@BagAddSubscriptionHandler.viewModel.bagRepository.sessionId,
                            fetchMode = FetchMode.PROACTIVE.value
                        )
                        /*
                             * Triggering apply promo code API
                             */
                        BagUtils.getInstance().applyPromoCode(
                            promoCodeRequest,
                            PromoCodeUpdateCallback(promoCodeRequest, this)
                        )
                    }
                }
            }
        }
    }
}
