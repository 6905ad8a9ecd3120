package drabevio

import java.io.Serializable

import vf.c_2

/**
 * These nineteen non-null Strings follow declaration order in copy() and componentN(), so
 * reordering them changes destructuring. companyName carries the annotation value "Company" rather
 * than its own name.
 */
data class DrabevioRetrieve(
        @c_2("Id") val id: String,
        @c_2("DomesticId") val domesticId: String,
        @c_2("Label") val label: String,
        @c_2("SubBuilding") val subBuilding: String,
        @c_2("BuildingNumber") val buildingNumber: String,
        @c_2("BuildingName") val buildingName: String,
        @c_2("Company") val companyName: String,
        @c_2("Line1") val line1: String,
        @c_2("Line2") val line2: String,
        @c_2("Line3") val line3: String,
        @c_2("Street") val street: String,
        @c_2("District") val district: String,
        @c_2("City") val city: String,
        @c_2("AdminAreaName") val adminAreaName: String,
        @c_2("Province") val province: String,
        @c_2("PostalCode") val postalCode: String,
        @c_2("CountryIso2") val countryIso2: String,
        @c_2("CountryIso3") val countryIso3: String,
        @c_2("CountryName") val countryName: String

) : Serializable
