/*
 * Gson maps both nullable fields to JSON keys of the same names.
 */
package app.checkout2

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only standardOrderValue is var, so it alone can change after parsing.
 */
data class StandardDeliveryDetails(
  @SerializedName("standardOrderValue")
  var standardOrderValue: BigDecimal?,
  @SerializedName("standardPandPCost")
  val standardPandPCost: BigDecimal?
) : Serializable
