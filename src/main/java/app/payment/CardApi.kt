package app.payment

import app.annotations.Label
import app.annotations.Mapping
import app.annotations.Payload
import app.annotations.Summary
import app.annotations.Tagged
import app.card.AddEditCardRequest
import app.checkout.model.CheckoutResponse
import okhttp3.ResponseBody
import retrofit2.Call

interface CardApi {

    /**
     * Returns the raw body unparsed, and callers pass all three mapped values on every call.
     */
    @Label("card")
    fun getCard(
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * bin fills the {bin} segment as a Long, while the response decodes as CheckoutResponse.
     */
    @Label("bin/{bin}")
    fun getBinDetails(
        @Payload("bin") bin: Long,
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<CheckoutResponse>

    /**
     * token fills the {token} segment, and the edit request travels as the tagged object.
     */
    @Summary("card/{token}")
    fun updateCard(
        @Payload("token") token: String,
        @Tagged requestBody: AddEditCardRequest,
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>
}
