/*
 * Converts between an Address and a JSON object with fifteen capitalised string keys, in both
 * directions, through one shared String adapter. Reading collects each key into a nullable local
 * and builds the Address only after the whole object is consumed, so every key is required and
 * none may be null. Writing emits the same fifteen keys in the same order, so its output reads
 * back into the same values. Four keys map to differently named properties: AdminAreaName to
 * adminArea, PostalCode to postcode, CountryIso2 to countryCode and CountryName to country.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order; inserting a key in the middle would send values to the wrong
     * properties unless every later branch number moved as well.
     */
    private val options = JsonReader.Options.of(
        "Label",
        "SubBuilding",
        "BuildingNumber",
        "BuildingName",
        "Company",
        "Line1",
        "Line2",
        "Street",
        "District",
        "City",
        "AdminAreaName",
        "Province",
        "PostalCode",
        "CountryIso2",
        "CountryName"
    )

    /**
     * One String adapter serves every field, both for reading and for writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")

    /**
     * Expects the reader to be at the start of an object; a key that appears twice keeps its last
     * value, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()
        var label: String? = null
        var subBuilding: String? = null
        var buildingNumber: String? = null
        var buildingName: String? = null
        var company: String? = null
        var line1: String? = null
        var line2: String? = null
        var street: String? = null
        var district: String? = null
        var city: String? = null
        var adminArea: String? = null
        var province: String? = null
        var postcode: String? = null
        var countryCode: String? = null
        var country: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once: {"Label": null} throws the error from
                // unexpectedNull, naming label and Label, before any later key is read.
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "Label", reader)
                1 -> subBuilding = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subBuilding", "SubBuilding", reader)
                2 -> buildingNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buildingNumber", "BuildingNumber", reader)
                3 -> buildingName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buildingName", "BuildingName", reader)
                4 -> company = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("company", "Company", reader)
                5 -> line1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("line1", "Line1", reader)
                6 -> line2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("line2", "Line2", reader)
                7 -> street = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("street", "Street", reader)
                8 -> district = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("district", "District", reader)
                9 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "City", reader)
                10 -> adminArea = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adminArea", "AdminAreaName", reader)
                11 -> province = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("province", "Province", reader)
                12 -> postcode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postcode", "PostalCode", reader)
                13 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "CountryIso2", reader)
                14 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "CountryName", reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped here
                    // together with its value, and unknown keys such as "Type" pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject and in declaration order, so an object lacking
        // both Line2 and City reports line2, and only once the whole object has been read.
        return Address(
            label = label ?: throw Util.missingProperty("label", "Label", reader),
            subBuilding = subBuilding ?: throw Util.missingProperty("subBuilding", "SubBuilding", reader),
            buildingNumber = buildingNumber ?: throw Util.missingProperty("buildingNumber", "BuildingNumber", reader),
            buildingName = buildingName ?: throw Util.missingProperty("buildingName", "BuildingName", reader),
            company = company ?: throw Util.missingProperty("company", "Company", reader),
            line1 = line1 ?: throw Util.missingProperty("line1", "Line1", reader),
            line2 = line2 ?: throw Util.missingProperty("line2", "Line2", reader),
            street = street ?: throw Util.missingProperty("street", "Street", reader),
            district = district ?: throw Util.missingProperty("district", "District", reader),
            city = city ?: throw Util.missingProperty("city", "City", reader),
            adminArea = adminArea ?: throw Util.missingProperty("adminArea", "AdminAreaName", reader),
            province = province ?: throw Util.missingProperty("province", "Province", reader),
            postcode = postcode ?: throw Util.missingProperty("postcode", "PostalCode", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "CountryIso2", reader),
            country = country ?: throw Util.missingProperty("country", "CountryName", reader)
        )
    }

    /**
     * Writes keys in the same order as options; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("SubBuilding")
        stringAdapter.toJson(writer, value_.subBuilding)
        writer.name("BuildingNumber")
        stringAdapter.toJson(writer, value_.buildingNumber)
        writer.name("BuildingName")
        stringAdapter.toJson(writer, value_.buildingName)
        writer.name("Company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("Line1")
        stringAdapter.toJson(writer, value_.line1)
        writer.name("Line2")
        stringAdapter.toJson(writer, value_.line2)
        writer.name("Street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("District")
        stringAdapter.toJson(writer, value_.district)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("AdminAreaName")
        stringAdapter.toJson(writer, value_.adminArea)
        writer.name("Province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("CountryIso2")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("CountryName")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(Address)": 20 + 1 + 7 + 1, used as the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Address").append(')')
    }
}
