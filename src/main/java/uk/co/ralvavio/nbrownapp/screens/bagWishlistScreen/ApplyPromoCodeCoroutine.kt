/*
 * Looks up a promotion code and hands the result to a PromoDetailsCallback built from the
 * constructor values. In the mock environment it builds a fixed successful response locally and
 * posts it on the main thread; otherwise the promotion service runs a PromotionCodeLambda for the
 * code with that same callback.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.PromoCodeRequest
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.delivery.promotion.PromotionDescriptionResponse
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.PromotionCodeLambda
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.PromotionService
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.createPromotionService

class ApplyPromoCodeCoroutine(
	private val claimCodeName: String,
	private val viewModel: BagViewModel,
	private val showPromoDescription: Boolean,
	private val promoCodeRequest: PromoCodeRequest,
	private val isPromoAddedToCart: Boolean
) {
	
	fun execute() {
		
		val promotionService: PromotionService = createPromotionService()
		
		val callback = PromoDetailsCallback(
			claimCodeName,
			viewModel,
			showPromoDescription,
			promoCodeRequest,
			isPromoAddedToCart
		)
		
		if (BaseCheckoutRepository.isMockPdsEnvironment) {
			// For claim code SAVE10 the fixed response reads "£10 discount for SAVE10" with a
			// value of 10, whatever code is given.
			val promotionDescriptionResponse = PromotionDescriptionResponse(
				"SUCCESS",
				"Success",
				claimCodeName,
				"£10 discount for $claimCodeName",
				BigDecimal.valueOf(10L),
				"MOFF"
			)
			
			// The mocked result is delivered on the main thread
			CoroutineScope(Dispatchers.Main).launch {
				callback.onSuccess(promotionDescriptionResponse)
			}
		} else {
			// The live result goes to the same callback as the mocked one, so both paths end in
			// one handler.
			promotionService.launchWithNonFatalEvent(PromotionCodeLambda(promotionService, claimCodeName), callback, "promo_call", "promo_details_service_error", 1)
		}
	}
}
