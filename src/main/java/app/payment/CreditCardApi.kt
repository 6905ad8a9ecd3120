package app.payment

import app.annotations.Label
import app.annotations.Mapping
import app.annotations.Caption
import app.annotations.Tagged
import app.checkout.model.CheckoutResponse
import credit.PayViaCreditRequest
import okhttp3.ResponseBody
import retrofit2.Call

interface CreditCardApi {

    /**
     * Sends only the tagged request object and none of the three mapped values that
     * getCreditDetails takes.
     */
    @Caption("pay-via-credit")
    fun payViaCredit(@Tagged requestBody: PayViaCreditRequest):
     Call<CheckoutResponse>

    /**
     * Returns the raw body unparsed, and the caller must supply every mapped value.
     */
    @Label("credit-details")
    fun getCreditDetails(
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>
}
