/*
 * Starts a cart request by first running an attestation check for the checkout page, then handing
 * every request parameter to a CheckoutRetryCallback, which sends the real service call only once
 * attestation reports success. A timer named cart_call is started before attestation so that its
 * id can travel down the callback chain.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationRepository
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.SafetyNetRepositoryFactory

suspend fun CartCallCoroutine(
    serviceCall: () -> Call<ResponseBody>,
    repository: BaseCheckoutRepository,
    callback: ResultCallback,
    clearCartForDataError: Boolean,
    isAddPromoRequest: Boolean,
    checkIfCartIsEmpty: Boolean,
    retryCnt: Int,
    isGetCart: Boolean,
    cartId: String?
) {
    // The timer id is not kept here but passed on, because only the later callbacks know whether
    // the request ended in an error and the timer must be cancelled.
    val cartTimerId = MPulseEvents.startTimer2("cart_call")
    val attestationRepository = SafetyNetRepositoryFactory.createRepository(false)
    attestationRepository.runAttestation(
        MainApplication.getApplication().applicationContext,
        callback = CheckoutRetryCallback(
            serviceCall,
            repository,
            callback,
            clearCartForDataError,
            isAddPromoRequest,
            checkIfCartIsEmpty,
            retryCnt,
            cartTimerId,
            isGetCart,
            cartId),
        pageType = PageType.CHECKOUT
    )
}
