/*
 * Holds a postal address that can pass between Android components as a Parcelable; format builds
 * only the leading flat and house part, never the street, town or postcode.
 */
package uk.co.ralvavio.nbrownapp.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val flatNumber: String? = null,
    val houseNumber: String? = null,
    val houseName: String? = null,
    val addressLine1: String,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val town: String,
    val county: String? = null,
    val postcode: String,
    val isoCountryCode: String? = null
) : Parcelable {

    fun format(
        flatSeparator: String = ",",
        nextLineSeparator: String = "\n"
    ): String {
        // Empty strings count as absent, the same as null.
        val flat = if (!flatNumber.isNullOrEmpty()) "$flatNumber$flatSeparator " else ""
        val house = when {
            // For example, houseName Rose Cottage and houseNumber 12 with default separators give
            // Rose Cottage, a newline, then 12 and a trailing space.
            !houseNumber.isNullOrEmpty() && !houseName.isNullOrEmpty() ->
                "$houseName$nextLineSeparator$houseNumber "
            !houseName.isNullOrEmpty() -> houseName + nextLineSeparator
            !houseNumber.isNullOrEmpty() -> "$houseNumber "
            else -> ""
        }
        return flat + house
    }

    internal companion object
}
