/*
 * Converts between a filter group's JSON object and SearchProductsResponse.FilterGroup, mapping
 * the JSON keys "name", "type" and "values" to the properties name, internalType and filters.
 * Reading stores each known key in a nullable local and skips unknown keys. It builds the group
 * only after the object closes, so all three keys must be present. Writing emits the three keys in
 * that fixed order and hands the filter list to the element adapter that Moshi provides.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * A generated JSON adapter class for [SearchProductsResponse.FilterGroup].
 */
internal class SearchProductsResponse_FilterGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductsResponse.FilterGroup>() {
  /**
   * Order matters here: selectName returns the index of the matched key in this list, and the when
   * branches 0 to 2 depend on it.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "type", "values")

  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          setOf(),
          "name"
      )

  /**
   * Asks Moshi for a List<Filter> adapter, which reads each element with the adapter that Moshi
   * finds for Filter.
   */
  val filtersAdapter: JsonAdapter<List<SearchProductsResponse.Filter>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
                  SearchProductsResponse.Filter::class.java),
          setOf(),
          "filters"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.FilterGroup)"

  override fun fromJson(reader: JsonReader): SearchProductsResponse.FilterGroup {
    var name: String? = null
    var internalType: String? = null
    var filters: List<SearchProductsResponse.Filter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here at once, while a repeated key just overwrites the
          // earlier value.
          name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          internalType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("internalType", "type",
              reader)
        }
        2 -> {
          filters = filtersAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("filters", "values", reader)
        }
      }
    }
    reader.endObject()
    return SearchProductsResponse.FilterGroup(
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
        internalType = internalType ?: throw com.squareup.moshi.internal.Util.missingProperty("internalType", "type", reader),
        filters = filters ?: throw com.squareup.moshi.internal.Util.missingProperty("filters", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchProductsResponse.FilterGroup?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.internalType)
    writer.name("values")
    filtersAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }
}
