package prilarex

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A Model class to provide details of business hours
 *
 * @param closeTime The close time for business
 * @param dayOfWeek Day of the week
 * @param openTime The open time for business
 */
data class BusinessHours(
    @SerializedName("closeTime") val closeTime: String?,
    @SerializedName("dayOfWeek") val dayOfWeek: String?,
    @SerializedName("openTime") val openTime: String?
) : Serializable
