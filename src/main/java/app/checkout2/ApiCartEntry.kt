/*
 * Holds one cart line as parsed from JSON through Gson's SerializedName keys, and derives two
 * flags by comparing productType with ProductKind values.
 */
package app.checkout2

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null; quantity and the delivery
 * and stock flags are var and can be reassigned after parsing.
 */
data class ApiCartEntry(@SerializedName("quantity") var quantity: Int?,
                        @SerializedName("unitPrice") val unitPrice: BigDecimal?,
                        @SerializedName("productNo") val productNo: String?,
                        @SerializedName("productOptionNo") val productOptionNo: String?,
                        @SerializedName("bosOfferIntegerValue") val bosOfferIntegerValue: Int?,
                        @SerializedName("expressAvailableItem") var expressAvailableItem: Boolean?,
                        @SerializedName("stockStatus") var stockStatus: String?,
                        @SerializedName("delayDays") val delayDays: Int?,
                        @SerializedName("nominatedDayDeliveryAvailable") var nominatedDayDeliveryAvailable: Boolean?,
                        @SerializedName("ddExpressAvailable") var ddExpressAvailable: Boolean?,
                        @SerializedName("productType") val productType: String?) : Serializable {
    /**
     * Plain equality with ProductKind.UNLIMITED_DELIVERY.value, so only an exact match gives true.
     */
    val isUnlimitedDelivery: Boolean
        get() = productType == ProductKind.UNLIMITED_DELIVERY.value

    /**
     * Same equality test, against ProductKind.FREE_GIFT.value.
     */
    val isFreeGift: Boolean
        get() = productType == ProductKind.FREE_GIFT.value
}
