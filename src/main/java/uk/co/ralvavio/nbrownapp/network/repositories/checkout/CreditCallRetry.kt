/*
 * Starts a "credit_call" timer and runs an attestation check for the checkout page. The service
 * call, the caller's callback, the retry count and the timer id go to a RetryingResultCallback,
 * which the check then calls. The service call is not made here; it waits for the attestation
 * result.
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

internal suspend fun BaseCheckoutRepository.CreditCallRetry(
    serviceCall: () -> Call<ResponseBody>,
    repository: BaseCheckoutRepository,
    callback: ResultCallback,
    retryCnt: Int
) {
    // The timer id is passed on so the callback can refer to the same timer later.
    val mPulseTimerId: String = MPulseEvents.startTimer2("credit_call")

    val safeNetRepository: AttestationRepository =
        SafetyNetRepositoryFactory.createRepository(false)

    safeNetRepository.runAttestation(
        MainApplication.application.applicationContext,
        RetryingResultCallback(serviceCall, repository, callback, retryCnt, mPulseTimerId),
        pageType = PageType.CHECKOUT
    )
}
