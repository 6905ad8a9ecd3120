/*
 * Maps a filter's JSON object to SearchProductsResponse.Filter and back, pairing the keys "name",
 * "count", "url" and "selected" with name, numProducts, url and isSelected. Parsing records each
 * matched key in a nullable local and skips keys it does not know. After the closing brace it
 * checks that all four keys were seen. Serialising writes the same four keys in the same order, so
 * toJson produces the shape that fromJson expects.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A generated JSON adapter class for [SearchProductsResponse.Filter].
 */
internal class SearchProductsResponse_FilterJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductsResponse.Filter>() {
  /**
   * The indices 0 to 3 that selectName returns follow this list and match the when branches below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "count", "url",
      "selected")

  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          setOf(),
          "name"
      )

  val intAdapter: JsonAdapter<Int> =
      moshi.adapter(
          Int::class.java,
          setOf(),
          "numProducts"
      )

  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(
          Boolean::class.java,
          setOf(),
          "isSelected"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.Filter)"

  override fun fromJson(reader: JsonReader): SearchProductsResponse.Filter {
    var name: String? = null
    var numProducts: Int? = null
    var url: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          // For example, {"count": null} throws unexpectedNull naming both numProducts and count.
          // An absent "count" gets through the loop and fails later with missingProperty.
          numProducts = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("numProducts", "count", reader)
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("url", "url", reader)
        }
        3 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isSelected", "selected", reader)
        }
      }
    }
    reader.endObject()
    // A missing key is reported here, after endObject, and the exception names both the Kotlin
    // property and its JSON key.
    return SearchProductsResponse.Filter(
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
        numProducts = numProducts ?: throw com.squareup.moshi.internal.Util.missingProperty("numProducts", "count",
            reader),
        url = url ?: throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader),
        isSelected = isSelected ?: throw com.squareup.moshi.internal.Util.missingProperty("isSelected", "selected",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchProductsResponse.Filter?) {
    // A null filter is refused, so callers who want null output must wrap this adapter with
    // nullSafe().
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("count")
    intAdapter.toJson(writer, value_.numProducts)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
