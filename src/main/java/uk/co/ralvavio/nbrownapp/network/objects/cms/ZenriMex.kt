/*
 * Groups a titled set of looks with an optional video, and reports whether any of those looks can
 * currently be shown.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZenriMex(
        @SerializedName("title") var title: String = "",
        @SerializedName("subtitle") var subtitle: String = "",
        @SerializedName("android") val android: Boolean = false,
        @SerializedName("looks") var looks: List<Look> = emptyList(),
        @SerializedName("video") val video: CarouselImage? = null
) : Serializable {

    fun hasAvailableLook(): Boolean {
        // The group's own android flag gates the whole check. An empty looks list also yields
        // false.
        return if (android) {
            looks.any { look -> look.isAvailable() }
        } else false
    }

}
