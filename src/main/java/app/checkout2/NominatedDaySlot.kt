/*
 * Holds one slot parsed from JSON: a date kept as a raw String, a ServicePeriod and an available
 * flag, all read-only and nullable.
 */
package app.checkout2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NominatedDaySlot(@SerializedName("date") val date: String?,
                            @SerializedName("servicePeriod") val servicePeriod: ServicePeriod?,
                            @SerializedName("available") val available: Boolean?) : Serializable
