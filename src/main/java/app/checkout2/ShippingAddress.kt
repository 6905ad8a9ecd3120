package app.checkout2

import java.io.Serializable

/**
 * Every field defaults to null, so ShippingAddress() is an empty address and callers name only the
 * parts they have. Equality compares all fifteen fields, tpaIndicator and tpaID included.
 */
data class ShippingAddress(
  @vf.c_2("houseNumber")
  val houseNumber: String? = null,
  @vf.c_2("houseName")
  val houseName: String? = null,
  @vf.c_2("flatNumber")
  val flatNumber: String? = null,
  @vf.c_2("houseSuffix")
  val houseSuffix: String? = null,
  @vf.c_2("addressLine1")
  val addressLine1: String? = null,
  @vf.c_2("addressLine2")
  val addressLine2: String? = null,
  @vf.c_2("addressLine3")
  val addressLine3: String? = null,
  @vf.c_2("town")
  val town: String? = null,
  @vf.c_2("county")
  val county: String? = null,
  @vf.c_2("postcode")
  val postcode: String? = null,
  @vf.c_2("country")
  val country: String? = null,
  @vf.c_2("firstName")
  val firstName: String? = null,
  @vf.c_2("addressDescription")
  val addressDescription: String? = null,
  @vf.c_2("tpaIndicator")
  val tpaIndicator: Boolean? = null,
  @vf.c_2("tpaID")
  val tpaID: String? = null
) : Serializable
