/*
 * Moshi adapter that maps CheckoutDeliveryResponse to and from a JSON object with one required
 * string field, standardDeliveryDate. fromJson throws if the field is missing or null, and it
 * skips any other keys. toJson writes just that one field and rejects a null value.
 */
package uk.co.ralvavio.nbrownapp.network.objects.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckoutDeliveryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutDeliveryResponse>() {
  /**
   * Index 0 here is the branch that selectName returns for this key in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("standardDeliveryDate")

  private val standardDeliveryDateAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "standardDeliveryDate")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CheckoutDeliveryResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutDeliveryResponse {
    var standardDeliveryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; a key that never appears is caught after the loop.
        0 -> standardDeliveryDate = standardDeliveryDateAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("standardDeliveryDate", "standardDeliveryDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed as name and value so the reader stays in step with the
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Still null here means the key was never seen, which throws missingProperty.
    return CheckoutDeliveryResponse(
        standardDeliveryDate = standardDeliveryDate ?:
            throw Util.missingProperty("standardDeliveryDate", "standardDeliveryDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutDeliveryResponse?) {
    if (value == null) {
      // Nullable values must go through nullSafe(), which handles null before this adapter is
      // called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("standardDeliveryDate")
    standardDeliveryDateAdapter.toJson(writer, value.standardDeliveryDate)
    writer.endObject()
  }
}
