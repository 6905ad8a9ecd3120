/*
 * Models a promotional banner read from JSON and decides whether it may be shown. isAvailable
 * returns false at the first failed check: the visibility option, then the placement flags, then
 * the start and end dates, both parsed with one pattern.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoBanner(
    @SerializedName("offerTerms")
    val offerTerms: String = "",
    @SerializedName("text")
    val offerTitle: String = "",
    @SerializedName("offerCode")
    val offerCode: String = "",
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("showInBag")
    val showInBag: Boolean = false,
    @SerializedName("showInPlp")
    val showInPlp: Boolean = false,
    @SerializedName("android")
    val android: Boolean = false,
    @SerializedName("promotionId")
    val promotionId: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
    @SerializedName("categories")
    val category: List<String>? = null,
    @SerializedName("visibilityOptions")
    val visibilityOptions: VisibilityOptions?
) : Serializable {
    fun isAvailable(isBag: Boolean, isPdp: Boolean): Boolean {
        // A null visibilityOptions or a non-true android value rejects the banner.
        if (visibilityOptions?.android != true) {
            return false
        }

        // Passes when isBag and showInBag are both true, or when isPdp and showInPlp are. For
        // example, isBag=true, showInBag=false and isPdp=false returns false.
        if (!(isBag && showInBag) && !(isPdp && showInPlp)) {
            return false
        }

        val startDate = JodaDateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")
        // Shows the banner only once its start is strictly in the past. A null parse result skips
        // this bound.
        if (startDate != null && startDate.isBeforeNow.not()) {
            return false
        }

        val endDate = JodaDateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")
        // An end time already past hides the banner, while a null parse result leaves it
        // open-ended.
        if (endDate != null && endDate.isBeforeNow) {
            return false
        }

        return true
    }
}
