package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.b0_2
import com.squareup.moshi.b1_2
import com.squareup.moshi.e0_2
import com.squareup.moshi.g0_2
import com.squareup.moshi.l0_2

/**
 * A generated JSON adapter class for [SearchProductsResponse.Filter].
 */
internal class SearchProductsResponse_FilterJsonAdapter(moshi: b1_2) : b0_2<SearchProductsResponse.Filter>() {
  /**
   * Two keys map to renamed properties: "count" to numProducts and "selected" to isSelected.
   */
  val options: e0_2 = e0_2.a("name", "count", "url",
      "selected")

  val stringAdapter: b0_2<String> =
      moshi.c(
          String::class.java,
          setOf(),
          "name"
      )

  /**
   * This adapter is a non-nullable Int, so a null count throws below instead of becoming 0.
   */
  val intAdapter: b0_2<Int> =
      moshi.c(
          Int::class.java,
          setOf(),
          "numProducts"
      )

  val booleanAdapter: b0_2<Boolean> =
      moshi.c(
          Boolean::class.java,
          setOf(),
          "isSelected"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.Filter)"

  override fun a(reader: g0_2): SearchProductsResponse.Filter {
    var name: String? = null
    var numProducts: Int? = null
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
          // A null value for a present key throws at once instead of falling back to a default.
          numProducts = intAdapter.a(reader) ?: throw xh.e_2.l("numProducts", "count", reader)
        }
        2 -> {
          url = stringAdapter.a(reader) ?: throw xh.e_2.l("url", "url", reader)
        }
        3 -> {
          isSelected = booleanAdapter.a(reader) ?: throw xh.e_2.l("isSelected", "selected", reader)
        }
      }
    }
    reader.d()
    // Every field is required, so any absent key throws here, after the loop ends.
    return SearchProductsResponse.Filter(
        name = name ?: throw xh.e_2.f("name", "name", reader),
        numProducts = numProducts ?: throw xh.e_2.f("numProducts", "count",
            reader),
        url = url ?: throw xh.e_2.f("url", "url", reader),
        isSelected = isSelected ?: throw xh.e_2.f("isSelected", "selected",
            reader)
    )
  }

  /**
   * A null value throws. To allow it, wrap the adapter with nullSafe, as the message says.
   */
  override fun e(writer: l0_2, value_: SearchProductsResponse.Filter?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.j("name")
    stringAdapter.e(writer, value_.name)
    writer.j("count")
    intAdapter.e(writer, value_.numProducts)
    writer.j("url")
    stringAdapter.e(writer, value_.url)
    writer.j("selected")
    booleanAdapter.e(writer, value_.isSelected)
    writer.h()
  }
}
