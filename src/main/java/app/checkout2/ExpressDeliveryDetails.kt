/*
 * Carries express delivery data parsed from JSON: selection, availability at the address, cost and
 * order value.
 */
package app.checkout2

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Only expressSelected and expressOrderValue are var; all four stay null when their keys are
 * absent.
 */
data class ExpressDeliveryDetails(@SerializedName("expressSelected") var expressSelected: Boolean?,
                                  @SerializedName("expressAvailableAtAddress") val expressAvailableAtAddress: Boolean?,
                                  @SerializedName("expressPandPCost") val expressPandPCost: BigDecimal?,
                                  @SerializedName("expressOrderValue") var expressOrderValue: BigDecimal?) : Serializable
