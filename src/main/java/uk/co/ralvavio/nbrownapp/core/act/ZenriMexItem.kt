/*
 * A look item read from JSON: three strings and two visibility flags.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZenriMexItem(
    @Json(name = "fileName") val imageUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "visible") val isVisible: Boolean,
    @Json(name = "android") val shouldDisplayOnAndroid: Boolean,
) {
    /**
     * Computed once at construction: visible true with android false gives false.
     */
    val isDisplayable: Boolean = isVisible && shouldDisplayOnAndroid

    companion object
}
