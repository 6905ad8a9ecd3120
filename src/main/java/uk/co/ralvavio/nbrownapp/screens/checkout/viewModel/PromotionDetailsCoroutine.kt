/*
 * Builds a PromotionDetailsRequest from the customer details, bag contents and chosen payment
 * type, then obtains promotion details for it. Outside the mock environment, the request goes out
 * through the promotion service and PromotionDetailsCallback receives the result. In the mock
 * environment, a bundled JSON response is parsed and handed, on the main dispatcher, to a grant or
 * apply continuation chosen by payment type. Customer details are read from current LiveData
 * values, so if none are loaded yet each derived flag takes its fallback.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.delivery.promotion.PromotionDetailsRequest
import app.delivery.promotion.PromotionDetailsResponse
import billing2.PaymentType
import com.google.gson.Gson
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.PromotionApplyContinuation
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.PromotionCallLambda
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.PromotionDetailsServiceFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.PromotionGrantContinuation

class PromotionDetailsCoroutine(private val viewModel:PaymentBaseViewModel, private val cashCreditIndicator: PaymentType) {

    suspend operator fun invoke(scope:CoroutineScope) {
        // False only when loyaltyOptIn is NOT_OPTED_IN, loyaltySendEmail is false and loyaltyScore
        // is 4. With no details loaded, the inner test is false and the flag is true.
        val isGoodCustomer = (!(viewModel.customerDetailsLiveData.value?.loyaltyOptIn == "NOT_OPTED_IN"
                && viewModel.customerDetailsLiveData.value?.loyaltySendEmail == false
                && viewModel.customerDetailsLiveData.value?.loyaltyScore == 4))

        // Missing details or any status other than ACTIVE give false.
        val isPandPActive = viewModel.customerDetailsLiveData.value?.pandpStatusCode == "ACTIVE"

        // A null subtotal is sent as zero.
        val subTotal: BigDecimal = viewModel.bagRepository.getOrderSubtotal() ?: BigDecimal(0)
        val products = viewModel.bagRepository.getCartItems()
        // deletedSkus is null when bagItems is null or empty, so an empty list is never sent.
        val skuList = viewModel.bagRepository.bagItems.value?.let { bagItems ->
            ArrayList<String>(bagItems.map { it.sku7 }).takeIf { it.size > 0 }
        }

        val request = PromotionDetailsRequest(
            customerDetailsObject = null,
            cartItems = products,
            deletedSkus = skuList,
            sippageFee = null,
            cartTotal = subTotal,
            cashCreditIndicator = cashCreditIndicator.indicator,
            canContactCustomer = isGoodCustomer,
            paymentMethodArray = null,
            isFirstOrder = viewModel.customerDetailsLiveData.value?.hasNoPriorOrders() ?: false,
            loyaltyOptin = isPandPActive,
            false
        )
        val deliveryDetailsCall = PromotionDetailsServiceFactory.createPromotionService()
        val promotionDetailsCallback = PromotionDetailsCallback(viewModel, request)
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // Mock environment: serve the bundled promotion details response
            val rawData = CheckoutRepository.readAssetFile("mock/promotion_details_service_api.json")
            val promoDetailsResponse: PromotionDetailsResponse =
                Gson().fromJson(rawData, PromotionDetailsResponse::class.java)
            // Cash gets the mock response with product promotions cleared and goes to the grant
            // continuation. The three credit-related types use the unmodified response with the
            // apply continuation. Any other indicator delivers nothing to the callback.
            if(request.cashCreditIndicator == PaymentType.CASH.indicator){
                promoDetailsResponse.clearProductPromotionDetails()
                // The launch is not awaited, so invoke returns before the mock result is
                // delivered.
                CoroutineScope(Dispatchers.Main).launch {
                    PromotionGrantContinuation(promotionDetailsCallback, promoDetailsResponse)
                }
            }else if(request.cashCreditIndicator == PaymentType.CONVERT_TO_CREDIT.indicator || request.cashCreditIndicator == PaymentType.CREDIT.indicator
                        || request.cashCreditIndicator == PaymentType.CASH_AND_CREDIT.indicator){
                CoroutineScope(Dispatchers.Main).launch {
                    PromotionApplyContinuation(promotionDetailsCallback, promoDetailsResponse)
                }
            }
        } else {
            deliveryDetailsCall.launchWithNonFatalEvent(PromotionCallLambda(deliveryDetailsCall, request), promotionDetailsCallback, "promo_call", "promo_details_service_error", 1)
        }
    }

}
