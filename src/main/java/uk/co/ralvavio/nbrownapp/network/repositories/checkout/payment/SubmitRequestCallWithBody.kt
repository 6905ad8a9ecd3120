package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import payment.auth.DigitalAuthRequest
import retrofit2.Call

// Helper call wrapper for submitting a digital auth request
class SubmitRequestCallWithBody(
    private val repository: CreditWrapperMidRepository,
    private val request: DigitalAuthRequest
) : () -> Call<ResponseBody> {
    /**
     * Unlike the other wrappers, digitalAuthorization takes only the body, with no flag or header
     * arguments.
     */
    override fun invoke(): Call<ResponseBody> {
        return repository.service.digitalAuthorization(request)
    }
}
