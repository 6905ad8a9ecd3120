/*
 * Describes one saved payment card as read by Gson from the JSON keys in the SerializedName
 * annotations. Every field is nullable, so keys missing from the reply stay null. The same type
 * also carries maxCardLimit, code and message, so one object can hold either card details or a
 * status reply.
 */
package app.card

import billing.BillingAddress
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * defaultCardIndicator is the only var, so it alone can change after parsing; equals, hashCode and
 * copy include it.
 */
data class PaymentCardResponse(
        @SerializedName("bin") val bin: String?,
        @SerializedName("panSuffix") val panSuffix: String?,
        @SerializedName("token") val token: String?,
        @SerializedName("expiryDate") val expiryDate: String?,
        @SerializedName("cardType") val cardType: String?,
        @SerializedName("cardDescType") val cardDescType: String?,
        @SerializedName("cardStatus") val cardStatus: String?,
        @SerializedName("billingAddress") val billingAddress: BillingAddress?,
        @SerializedName("customerId") val customerId: String?,
        @SerializedName("defaultCardIndicator") var defaultCardIndicator: Boolean?,
        @SerializedName("instrumentToken") val instrumentToken: String?,
        @SerializedName("savedCardInd") val savedCardInd: Boolean?,
        @SerializedName("lastUsed") val lastUsed: String?,

        @SerializedName("maxCardLimit") val maxCardLimit: Int?,
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?
        ) : Serializable {
    /**
     * Checks every card field and maxCardLimit but not code or message, so an object holding only
     * a code and message returns true.
     */
    fun isEmpty(): Boolean {
        return (this.bin == null && this.panSuffix == null && this.token == null && this.expiryDate == null
                && this.cardType == null && this.cardDescType == null && this.cardStatus == null
                && this.billingAddress == null && this.customerId == null && this.defaultCardIndicator == null
                && this.instrumentToken == null && this.savedCardInd == null && this.lastUsed == null
                && this.maxCardLimit == null)
    }
}
