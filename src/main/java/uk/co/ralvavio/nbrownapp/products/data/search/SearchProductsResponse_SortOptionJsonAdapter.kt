/*
 * Maps a sort option's JSON object, with keys "name", "url" and "selected", to
 * SearchProductsResponse.SortOption's name, url and isSelected, and writes them back in that same
 * order. Reading skips keys it does not recognise. It rejects an explicit null for any known key
 * at once and rejects an absent key after the object closes.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A generated JSON adapter class for [SearchProductsResponse.SortOption].
 */
internal class SearchProductsResponse_SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductsResponse.SortOption>() {
  /**
   * The branch indices 0, 1 and 2 in fromJson match the positions in this list.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "url", "selected")

  /**
   * Used for both name and url.
   */
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          setOf(),
          "name"
      )

  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(
          Boolean::class.java,
          setOf(),
          "isSelected"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.SortOption)"

  override fun fromJson(reader: JsonReader): SearchProductsResponse.SortOption {
    var name: String? = null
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
          // For example, {"name":"Price","selected":true} reaches endObject with url still null
          // and throws missingProperty for url.
          url = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("url", "url", reader)
        }
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isSelected", "selected", reader)
        }
      }
    }
    reader.endObject()
    // All three values are required, so only a complete option, selected or not, is ever built.
    return SearchProductsResponse.SortOption(
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
        url = url ?: throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader),
        isSelected = isSelected ?: throw com.squareup.moshi.internal.Util.missingProperty("isSelected", "selected", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchProductsResponse.SortOption?) {
    // A null option throws instead of writing JSON null, and wrapping the adapter with nullSafe()
    // is what allows null.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
