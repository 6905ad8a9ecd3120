/*
 * Gson reads this JSON reply into fields that are all nullable. This includes both lists, which
 * can be null rather than empty when their keys are missing.
 */
package payment.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MidDetailsResponse(
    @SerializedName("code")                 val code              : String?,
    @SerializedName("message")              val message           : String?,
    @SerializedName("merchantId")           val merchantId        : String?,
    @SerializedName("digitalCardsAllowed")  val digitalCardsAllowed : List<String>?,
    @SerializedName("paymentModesAllowed")  val paymentModesAllowed : List<String>?,
):Serializable
