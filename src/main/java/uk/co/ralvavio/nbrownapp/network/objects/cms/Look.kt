/*
 * Describes one look parsed from CMS JSON, with its display text, colours, position and products,
 * and decides through isAvailable whether it may be shown now. The start and end strings are
 * parsed again on each call, so the result can change between calls as time passes.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils

data class Look(
        @SerializedName("fileName") var fileName: String = "",
        @SerializedName("visible") val visible: Boolean = false,
        @SerializedName("title") var title: String = "",
        @SerializedName("subtitle") var subtitle: String = "",
        @SerializedName("lookCarouselTitle") var lookCarouselTitle: String? = null,
        @SerializedName("lookCarouselTitleColour") var lookCarouselTitleColour: String? = null,
        @SerializedName("lookCarouselBackgroundColour") var backgroundColour: String? = null,
        @SerializedName("android") val android: Boolean = false,
        @SerializedName("heightRatio") val heightRatio: Double? = null,
        @SerializedName("position") var position: Int? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("products") var products: List<Product2> = emptyList(),
        @SerializedName("lookPosition") var lookPosition: Int? = null
): Serializable {

    // Shown only when enabled for Android, visible, already started and not yet ended
    fun isAvailable(): Boolean {
        return if (android && visible) {
            // A start that parses to null counts as already started. A start exactly equal to now
            // is not before now, so it still hides the look.
            val startDateTime = JodaDateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")
            if (startDateTime != null && !startDateTime.isBeforeNow) {
                false
            } else {
                val endDateTime = JodaDateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")
                // A null end means the look never expires. For example, a look that started an
                // hour ago and ends tomorrow gives true.
                endDateTime == null || !endDateTime.isBeforeNow
            }
        } else {
            false
        }
    }

}
