/*
 * Starts the attested payment-card flow: it opens a "pay_call" MPulse timer, builds a SafetyNet
 * repository and runs attestation for the CHECKOUT page with a RetryingCallback2. That callback
 * later issues serviceCall, and the response handler stops or cancels the same timer id, so the
 * timer spans both attestation and the request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import analytics.MPulseEvents
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationRepository
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.SafetyNetRepositoryFactory

class SafetyNetCheckoutRunner(
  private val serviceCall: () -> Call<ResponseBody>,
  private val repository: BaseCheckoutRepository,
  private val callback: ResultCallback,
  private val retryCount: Int
) {

  suspend fun run() {
    // Each later timer call is guarded with ?.let, so a null id only skips timing.
    val timerId = MPulseEvents.startTimer2("pay_call")
    val safetyNetRepository = SafetyNetRepositoryFactory.createRepository(false)
    val context = AppAccess.getApplication().getApplicationContext()
    val attestationCallback = RetryingCallback2(
      serviceCall = serviceCall,
      repository = repository,
      callback = callback,
      retryCount = retryCount,
      timerId = timerId
    )
    // The payment request is sent from attestationCallback, not from this method.
    safetyNetRepository.runAttestation(context, attestationCallback, PageType.CHECKOUT)
  }
}
