/*
 * Models an address as fifteen optional fields that Gson maps to JSON keys of the same names, and
 * Serializable lets instances pass through Java serialization.
 */
package app.checkout2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so a caller can build an address from any subset using named
 * arguments; all fields are val, so changing one means calling copy, which returns a new instance.
 */
data class ShippingAddress(
  @SerializedName("houseNumber")
  val houseNumber: String? = null,
  @SerializedName("houseName")
  val houseName: String? = null,
  @SerializedName("flatNumber")
  val flatNumber: String? = null,
  @SerializedName("houseSuffix")
  val houseSuffix: String? = null,
  @SerializedName("addressLine1")
  val addressLine1: String? = null,
  @SerializedName("addressLine2")
  val addressLine2: String? = null,
  @SerializedName("addressLine3")
  val addressLine3: String? = null,
  @SerializedName("town")
  val town: String? = null,
  @SerializedName("county")
  val county: String? = null,
  @SerializedName("postcode")
  val postcode: String? = null,
  @SerializedName("country")
  val country: String? = null,
  @SerializedName("firstName")
  val firstName: String? = null,
  @SerializedName("addressDescription")
  val addressDescription: String? = null,
  @SerializedName("tpaIndicator")
  val tpaIndicator: Boolean? = null,
  @SerializedName("tpaID")
  val tpaID: String? = null
) : Serializable
