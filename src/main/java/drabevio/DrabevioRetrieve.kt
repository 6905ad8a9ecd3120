/*
 * Holds one address record read by Gson from a JSON object, each of its nineteen String properties
 * taken from the key named in its SerializedName annotation; as a data class its equality,
 * hashCode and copy cover all of them.
 */
package drabevio

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The property companyName reads the JSON key Company, so renaming a Kotlin property leaves
 * parsing unchanged, while editing a SerializedName value changes which key fills it.
 */
data class DrabevioRetrieve(
        @SerializedName("Id") val id: String,
        @SerializedName("DomesticId") val domesticId: String,
        @SerializedName("Label") val label: String,
        @SerializedName("SubBuilding") val subBuilding: String,
        @SerializedName("BuildingNumber") val buildingNumber: String,
        @SerializedName("BuildingName") val buildingName: String,
        @SerializedName("Company") val companyName: String,
        @SerializedName("Line1") val line1: String,
        @SerializedName("Line2") val line2: String,
        @SerializedName("Line3") val line3: String,
        @SerializedName("Street") val street: String,
        @SerializedName("District") val district: String,
        @SerializedName("City") val city: String,
        @SerializedName("AdminAreaName") val adminAreaName: String,
        @SerializedName("Province") val province: String,
        @SerializedName("PostalCode") val postalCode: String,
        @SerializedName("CountryIso2") val countryIso2: String,
        @SerializedName("CountryIso3") val countryIso3: String,
        @SerializedName("CountryName") val countryName: String

) : Serializable
