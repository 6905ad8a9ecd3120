/*
 * Gson maps these nullable fields to JSON keys of the same names, and Serializable lets instances
 * pass through Java serialization.
 */
package app.checkout2

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * The charge is private, so callers reach it only through equals, hashCode, toString and copy; the
 * four var fields can still be changed after parsing.
 */
data class NominatedDeliveryDetails(
  @SerializedName("nominatedAvailableAtAddress")
  val nominatedAvailableAtAddress: Boolean?,
  @SerializedName("nominatedDeliverySelected")
  var nominatedDeliverySelected: Boolean?,
  @SerializedName("nominatedDate")
  var nominatedDate: String?,
  @SerializedName("nominatedDeliveryCharge")
  private val nominatedDeliveryCharge: BigDecimal?,
  @SerializedName("nominatedOrderValue")
  var nominatedOrderValue: BigDecimal?,
  @SerializedName("nominatedPandPCost")
  val nominatedPandPCost: BigDecimal?,
  @SerializedName("nominatedTimeOfDay")
  var nominatedTimeOfDay: String?
) : Serializable
