/*
 * Holds a payment request's amount, cart, trading title, channel, currency and part-payment flag,
 * which Gson writes under the annotated keys.
 */
package credit

import app.constants.ChannelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field must be passed except channel, which defaults to the mobile app value of
 * ChannelType.
 */
data class PayViaCreditRequest(
    @SerializedName("amount")
    private val amount: BigDecimal,
    @SerializedName("cartId")
    private val cartId: String,
    @SerializedName("tradingTitle")
    private val tradingTitle: String,
    @SerializedName("channel")
    private val channel: String = ChannelType.MOBILE_APP.value,
    @SerializedName("currency")
    private val currency: String,
    @SerializedName("partPaymentIndicator")
    private val partPaymentIndicator: Boolean,
) : Serializable
