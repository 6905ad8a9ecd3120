/*
 * Holds one address-lookup result parsed from JSON with capitalised keys and maps it to the app's
 * utility Address. toUtilityAddress shortens most fields with truncateAndTrim to per-field limits,
 * removes common unit words from long sub-building values, and uses company as the building name
 * when no other building identifier exists. Label, line1, line2, adminArea and country are not
 * carried over.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "Label") val label: String,
    @Json(name = "SubBuilding") val subBuilding: String,
    @Json(name = "BuildingNumber") val buildingNumber: String,
    @Json(name = "BuildingName") val buildingName: String,
    @Json(name = "Company") val company: String,
    @Json(name = "Line1") val line1: String,
    @Json(name = "Line2") val line2: String,
    @Json(name = "Street") val street: String,
    @Json(name = "District") val district: String,
    @Json(name = "City") val city: String,
    @Json(name = "AdminAreaName") val adminArea: String,
    @Json(name = "Province") val province: String,
    @Json(name = "PostalCode") val postcode: String,
    @Json(name = "CountryIso2") val countryCode: String,
    @Json(name = "CountryName") val country: String
) {
    fun toUtilityAddress(): uk.co.ralvavio.nbrownapp.utils.Address {
        val subBuilding = subBuilding
            .let {
                // Only values over 7 characters lose the words: "Flat 12A" (8) becomes "12A",
                // while "Flat 2" stays unchanged. Removal also hits these words inside longer
                // words.
                if (it.length > 7) {
                    truncateAndTrim(
                        7,
                        it.replace("Office", "", ignoreCase = true)
                            .replace("Suite", "", ignoreCase = true)
                            .replace("Unit", "", ignoreCase = true)
                            .replace("Room", "", ignoreCase = true)
                            .replace("House", "", ignoreCase = true)
                            .replace("Apartment", "", ignoreCase = true)
                            .replace("Block", "", ignoreCase = true)
                            .replace("Flat", "", ignoreCase = true)
                            .trim()
                    )
                } else {
                    it.trim()
                }
            }
        // Each field gets its own limit; countryCode alone is copied unchanged.
        val buildingNumber = truncateAndTrim(4, buildingNumber)
        // The emptiness checks use the original, unprocessed values
        val buildingName = if (
            this.subBuilding.isEmpty() &&
            this.buildingName.isEmpty() &&
            this.buildingNumber.isEmpty() &&
            company.isNotEmpty()
        ) {
            truncateAndTrim(54, company)
        } else {
            truncateAndTrim(54, this.buildingName)
        }
        val street = truncateAndTrim(36, street)
        val district = truncateAndTrim(30, district)
        val city = truncateAndTrim(30, city)
        // The output's admin-area slot is filled from province; the adminArea property is not
        // read.
        val adminArea = truncateAndTrim(20, province)
        val postcode = truncateAndTrim(8, postcode)
        val countryCode = countryCode
        // Arguments are positional, so their order must match the utility Address constructor; the
        // fifth slot is passed null.
        return uk.co.ralvavio.nbrownapp.utils.Address(
            subBuilding,
            buildingNumber,
            buildingName,
            street,
            null,
            district,
            city,
            adminArea,
            postcode,
            countryCode
        )
    }

    companion object
}
