package app.checkout2

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field is nullable but has no default, so each must be passed. The charge is private, so
 * outside code cannot read it.
 */
data class NominatedDeliveryDetails(
  @vf.c_2("nominatedAvailableAtAddress")
  val nominatedAvailableAtAddress: Boolean?,
  @vf.c_2("nominatedDeliverySelected")
  var nominatedDeliverySelected: Boolean?,
  @vf.c_2("nominatedDate")
  var nominatedDate: String?,
  @vf.c_2("nominatedDeliveryCharge")
  private val nominatedDeliveryCharge: BigDecimal?,
  @vf.c_2("nominatedOrderValue")
  var nominatedOrderValue: BigDecimal?,
  @vf.c_2("nominatedPandPCost")
  val nominatedPandPCost: BigDecimal?,
  @vf.c_2("nominatedTimeOfDay")
  var nominatedTimeOfDay: String?
) : Serializable
