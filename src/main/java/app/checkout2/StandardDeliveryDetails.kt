package app.checkout2

import java.io.Serializable
import java.math.BigDecimal

/**
 * standardOrderValue is mutable, so changing it also changes equals and hashCode.
 */
data class StandardDeliveryDetails(
  @vf.c_2("standardOrderValue")
  var standardOrderValue: BigDecimal?,
  @vf.c_2("standardPandPCost")
  val standardPandPCost: BigDecimal?
) : Serializable
