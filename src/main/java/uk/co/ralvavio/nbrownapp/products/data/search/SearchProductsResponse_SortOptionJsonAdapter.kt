package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.b0_2
import com.squareup.moshi.b1_2
import com.squareup.moshi.e0_2
import com.squareup.moshi.g0_2
import com.squareup.moshi.l0_2

/**
 * A generated JSON adapter class for [SearchProductsResponse.SortOption].
 */
internal class SearchProductsResponse_SortOptionJsonAdapter(moshi: b1_2) : b0_2<SearchProductsResponse.SortOption>() {
  /**
   * "selected" fills isSelected. The other keys match their property names.
   */
  val options: e0_2 = e0_2.a("name", "url", "selected")

  val stringAdapter: b0_2<String> =
      moshi.c(
          String::class.java,
          setOf(),
          "name"
      )

  val booleanAdapter: b0_2<Boolean> =
      moshi.c(
          Boolean::class.java,
          setOf(),
          "isSelected"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.SortOption)"

  override fun a(reader: g0_2): SearchProductsResponse.SortOption {
    var name: String? = null
    var url: String? = null
    var isSelected: Boolean? = null
    reader.b()
    while (reader.i()) {
      when (reader.O(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.X()
          reader.Z()
        }
        0 -> {
          name = stringAdapter.a(reader) ?: throw xh.e_2.l("name", "name", reader)
        }
        1 -> {
          url = stringAdapter.a(reader) ?: throw xh.e_2.l("url", "url", reader)
        }
        2 -> {
          // A null selected flag throws instead of defaulting to false.
          isSelected = booleanAdapter.a(reader) ?: throw xh.e_2.l("isSelected", "selected", reader)
        }
      }
    }
    reader.d()
    // name, url and isSelected are all required. A selected option still needs a url here,
    // although SortOptionUrlProvider ignores it.
    return SearchProductsResponse.SortOption(
        name = name ?: throw xh.e_2.f("name", "name", reader),
        url = url ?: throw xh.e_2.f("url", "url", reader),
        isSelected = isSelected ?: throw xh.e_2.f("isSelected", "selected", reader)
    )
  }

  override fun e(writer: l0_2, value_: SearchProductsResponse.SortOption?) {
    // Null input throws. The object is written with name, url and selected, in that order.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.j("name")
    stringAdapter.e(writer, value_.name)
    writer.j("url")
    stringAdapter.e(writer, value_.url)
    writer.j("selected")
    booleanAdapter.e(writer, value_.isSelected)
    writer.h()
  }
}
