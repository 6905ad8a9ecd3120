package prilarex

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A Model class to provide a Parcel shop
 *
 * @param address The Address of the shop
 * @param businessHours A list of BusinessHours objects
 * @param description A description of the shop
 * @param distance The distance to the shop
 * @param facilities A list of facilities
 * @param location Latitude and longitude of the shop.
 * @param locationType The type of the shop
 * @param prilaRexId Id of the shop
 * @param phoneNumber Phone number of the shop
 * @param services a list of services
 */
data class PrilaRex(
    @SerializedName("address") val address: PrilaRexAddress?,
    @SerializedName("businessHours") val businessHours: List<BusinessHours>?,
    @SerializedName("description") val description: String?,
    @SerializedName("distance") val distance: Float?,
    @SerializedName("facilities") val facilities: List<String>?,
    @SerializedName("location") val location: Location?,
    @SerializedName("locationType") val locationType: String?,
    @SerializedName("prilaRexId") val prilaRexId: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("services") val services: List<String>?
) : Serializable
