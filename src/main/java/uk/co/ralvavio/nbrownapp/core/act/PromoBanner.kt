/*
 * One promo banner parsed from JSON: offer texts and code, start and end date-times, display
 * flags, a priority string, optional categories and visibility settings. Every field except
 * category is required.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
class PromoBanner(
    @Json(name = "offerTerms") val offerTerms: String,
    @Json(name = "text") val offerTitle: String,
    @Json(name = "offerCode") val offerCode: String,
    @Json(name = "startDate") val startDate: LocalDateTime,
    @Json(name = "endDate") val endDate: LocalDateTime,
    @Json(name = "altText") val altText: String,
    @Json(name = "showInBag") val showInBag: Boolean,
    @Json(name = "showInPlp") val showInPlp: Boolean,
    @Json(name = "priority") val priority: String,
    @Json(name = "categories") val category: List<String>?,
    @Json(name = "visibilityOptions") val visibilityOptions: VisibilityOptions,
) {
    /**
     * Visibility flags: android as a single boolean, plus a map from other target names to
     * booleans.
     */
    @JsonClass(generateAdapter = true)
    class VisibilityOptions(
        @Json(name = "android") val android: Boolean,
        @Json(name = "customTargets") val customTargets: Map<String, Boolean>,
    )

    companion object
}
