/*
 * Converts JSON to and from RalvaVioClaim, mapping the JSON name customerReferenceAccountId to the
 * customerAccountId property. fromJson scans one object, reads the matching value through Moshi's
 * String adapter and skips every other name. toJson writes the single field back under the JSON
 * name.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class RalvaVioClaimJsonAdapter(moshi: Moshi) : JsonAdapter<RalvaVioClaim>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerReferenceAccountId")

  private val customerAccountIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerAccountId")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("RalvaVioClaim").append(')')
  }

  override fun fromJson(reader: JsonReader): RalvaVioClaim {
    var customerAccountId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only entry in options. -1 covers every other name, and that name's value is
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          customerAccountId = customerAccountIdAdapter.fromJson(reader)
          // An explicit JSON null is rejected. The error names both the Kotlin property and the
          // JSON key.
          if (customerAccountId == null) {
            throw JsonErrors.unexpectedNull("customerAccountId", "customerReferenceAccountId", reader)
          }
        }
      }
    }
    reader.endObject()
    // A missing key leaves customerAccountId null and raises missingProperty. If the key repeats,
    // the last value read is kept.
    return RalvaVioClaim(
        customerAccountId = customerAccountId ?: throw JsonErrors.missingProperty("customerAccountId",
            "customerReferenceAccountId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RalvaVioClaim?) {
    // A null claim can only be written when this adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerReferenceAccountId")
    customerAccountIdAdapter.toJson(writer, value_.customerAccountId)
    writer.endObject()
  }
}
