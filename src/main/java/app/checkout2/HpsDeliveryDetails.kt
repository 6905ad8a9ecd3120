/*
 * Carries HPS delivery data parsed from JSON: availability, selection, charge, order value and a
 * prilaRexName string, all nullable.
 */
package app.checkout2

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * hpsDeliverySelected, hpsOrderValue and prilaRexName are var and can change after parsing; the
 * rest are fixed.
 */
data class HpsDeliveryDetails(@SerializedName("hpsAvailable") val hpsAvailable: Boolean?,
                              @SerializedName("hpsDeliverySelected") var hpsDeliverySelected: Boolean?,
                              @SerializedName("hpsDeliveryCharge") val hpsDeliveryCharge: BigDecimal?,
                              @SerializedName("hpsOrderValue") var hpsOrderValue: BigDecimal?,
                              @SerializedName("prilaRexName") var prilaRexName: String?) : Serializable
