/*
 * Starts a checkout request behind an attestation check on the checkout page, handing control to
 * RetryingCallback along with a non-fatal event name, a retry count and the timing tag. A timer is
 * started only when a tag is given, and its id travels down the callback chain.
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

suspend fun SafetyNetCheckoutRequest(mPulseTimingTag: String?,
                                     serviceCall: () -> Call<ResponseBody>,
                                     repository: BaseCheckoutRepository, callback: ResultCallback, nonFatalEvent: String?, retryCnt: Int) {
    // Stays null when no tag is given, and that null is what RetryingCallback receives. The tag
    // itself is passed on separately from this id.
    var checkoutTimerId: String? = null
    if (mPulseTimingTag != null) {
        checkoutTimerId = MPulseEvents.startTimer2(mPulseTimingTag)
    }

    val attestationRepository = SafetyNetRepositoryFactory.createRepository(false)
    attestationRepository.runAttestation(
        MainApplication.getApplication().applicationContext,
        callback = RetryingCallback(
            serviceCall,
            repository,
            callback,
            checkoutTimerId,
            nonFatalEvent,
            retryCnt,
            mPulseTimingTag),
        pageType = PageType.CHECKOUT)
}
