/*
 * Holds a Gson-parsed card list, card limit, code and message, each nullable.
 */
package app.card

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardRetrievalResponse(
        @SerializedName("cards") val cards: List<PaymentCardResponse>?,
        @SerializedName("maxCardLimit") val maxCardLimit: Int?,
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?
) : Serializable {
    /**
     * Code and message are not checked, so a reply with only those two set counts as empty.
     */
    fun isEmpty(): Boolean {
        return (this.cards == null && this.maxCardLimit == null)
    }
}
