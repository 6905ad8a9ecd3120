package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.b0_2
import com.squareup.moshi.b1_2
import com.squareup.moshi.e0_2
import com.squareup.moshi.g0_2
import com.squareup.moshi.l0_2
import com.squareup.moshi.t1_2

/**
 * A generated JSON adapter class for [SearchProductsResponse.FilterGroup].
 */
internal class SearchProductsResponse_FilterGroupJsonAdapter(moshi: b1_2) : b0_2<SearchProductsResponse.FilterGroup>() {
  /**
   * JSON keys differ from the property names: "type" fills internalType and "values" fills
   * filters.
   */
  val options: e0_2 = e0_2.a("name", "type", "values")

  val stringAdapter: b0_2<String> =
      moshi.c(
          String::class.java,
          setOf(),
          "name"
      )

  val filtersAdapter: b0_2<List<SearchProductsResponse.Filter>> =
      moshi.c(
          t1_2.d(List::class.java,
                  SearchProductsResponse.Filter::class.java),
          setOf(),
          "filters"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.FilterGroup)"

  override fun a(reader: g0_2): SearchProductsResponse.FilterGroup {
    var name: String? = null
    var internalType: String? = null
    var filters: List<SearchProductsResponse.Filter>? = null
    reader.b()
    while (reader.i()) {
      when (reader.O(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.X()
          reader.Z()
        }
        0 -> {
          // An explicit null for any key throws here. A repeated key keeps its last value.
          name = stringAdapter.a(reader) ?: throw xh.e_2.l("name", "name", reader)
        }
        1 -> {
          internalType = stringAdapter.a(reader) ?: throw xh.e_2.l("internalType", "type",
              reader)
        }
        2 -> {
          filters = filtersAdapter.a(reader) ?: throw xh.e_2.l("filters", "values", reader)
        }
      }
    }
    reader.d()
    // All three fields are required, so a missing key throws once the loop has finished.
    return SearchProductsResponse.FilterGroup(
        name = name ?: throw xh.e_2.f("name", "name", reader),
        internalType = internalType ?: throw xh.e_2.f("internalType", "type", reader),
        filters = filters ?: throw xh.e_2.f("filters", "values", reader)
    )
  }

  override fun e(writer: l0_2, value_: SearchProductsResponse.FilterGroup?) {
    // Keys are written under their JSON names, not the property names; for example, internalType
    // goes out as "type".
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.j("name")
    stringAdapter.e(writer, value_.name)
    writer.j("type")
    stringAdapter.e(writer, value_.internalType)
    writer.j("values")
    filtersAdapter.e(writer, value_.filters)
    writer.h()
  }
}
