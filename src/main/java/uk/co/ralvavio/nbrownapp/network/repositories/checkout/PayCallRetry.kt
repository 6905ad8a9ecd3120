/*
 * Starts a "pay_call" timer and runs an attestation check for the checkout page before any payment
 * request is sent. The result goes to a RetryingServiceCallback2 holding the service call, the
 * caller's callback, the class type, the retry count and the timer id. That callback makes the
 * real call on success and reports a general error on failure.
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

internal suspend fun BaseCheckoutRepository.PayCallRetry(
    serviceCall: () -> Call<ResponseBody>,
    repository: BaseCheckoutRepository,
    callback: ResultCallback,
    classType: Class<Any>,
    retryCnt: Int
) {
    // This timer id becomes the callback's eventName, which both its error path and the
    // transaction callback use.
    val mPulseTimerId: String = MPulseEvents.startTimer2("pay_call")

    val safeNetRepository: AttestationRepository =
        SafetyNetRepositoryFactory.createRepository(false)

    safeNetRepository.runAttestation(
        MainApplication.application.applicationContext,
        RetryingServiceCallback2(
            serviceCall,
            repository,
            callback,
            classType,
            retryCnt,
            mPulseTimerId
        ),
        pageType = PageType.CHECKOUT
    )
}
