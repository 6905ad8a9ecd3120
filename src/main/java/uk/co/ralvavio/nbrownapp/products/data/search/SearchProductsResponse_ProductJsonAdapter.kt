package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.b0_2
import com.squareup.moshi.b1_2
import com.squareup.moshi.e0_2
import com.squareup.moshi.g0_2
import com.squareup.moshi.l0_2
import app.di.ImageUrl
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * A generated JSON adapter class for [SearchProductsResponse.Product].
 */
internal class SearchProductsResponse_ProductJsonAdapter(moshi: b1_2) : b0_2<SearchProductsResponse.Product>() {
  /**
   * Most keys are renamed: pid→sku5, skuid→sku7, title→name, reviews→averageRating,
   * reviewsCount→numReviews, thumbImage→imageUrl, multipleColours→hasMultipleColours.
   */
  val options: e0_2 = e0_2.a("pid", "skuid", "title",
      "reviews", "reviewsCount", "priceText", "wasPriceText", "savePriceText", "onSale", "thumbImage",
      "multipleColours")

  val sku5Adapter: b0_2<Sku5> =
      moshi.c(
          Sku5::class.java,
          setOf(),
          "sku5"
      )

  val sku7Adapter: b0_2<Sku7> =
      moshi.c(
          Sku7::class.java,
          setOf(),
          "sku7"
      )

  val stringAdapter: b0_2<String> =
      moshi.c(
          String::class.java,
          setOf(),
          "name"
      )

  /**
   * javaObjectType asks for a boxed Float, so the adapter can yield null for a missing rating.
   */
  val floatAdapter: b0_2<Float?> =
      moshi.c(
          Float::class.javaObjectType,
          setOf(),
          "averageRating"
      )

  /**
   * This is a boxed Int, so a null review count stays null instead of failing.
   */
  val integerAdapter: b0_2<Int?> =
      moshi.c(
          Int::class.javaObjectType,
          setOf(),
          "numReviews"
      )

  /**
   * The HtmlEncodedAnnotation qualifier gives price text its own adapter, separate from
   * stringAdapter.
   */
  val priceAdapter: b0_2<String> =
      moshi.c(
          String::class.java,
          setOf(HtmlEncodedAnnotation()),
          "price"
      )

  /**
   * wasPriceText and savePriceText share this adapter, and either may be null or absent.
   */
  val wasPriceAdapter: b0_2<String?> =
      moshi.c(
          String::class.java,
          setOf(HtmlEncodedAnnotation()),
          "wasPrice"
      )

  val booleanAdapter: b0_2<Boolean> =
      moshi.c(
          Boolean::class.java,
          setOf(),
          "onSale"
      )

  val imageUrlAdapter: b0_2<ImageUrl> =
      moshi.c(
          ImageUrl::class.java,
          setOf(),
          "imageUrl"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.Product)"

  override fun a(reader: g0_2): SearchProductsResponse.Product {
    var sku5: Sku5? = null
    var sku7: Sku7? = null
    var name: String? = null
    var averageRating: Float? = null
    var numReviews: Int? = null
    var price: String? = null
    var wasPrice: String? = null
    var savePrice: String? = null
    var onSale: Boolean? = null
    var imageUrl: ImageUrl? = null
    var hasMultipleColours: Boolean? = null
    reader.b()
    while (reader.i()) {
      when (reader.O(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.X()
          reader.Z()
        }
        0 -> {
          sku5 = sku5Adapter.a(reader) ?: throw xh.e_2.l("sku5", "pid", reader)
        }
        1 -> {
          sku7 = sku7Adapter.a(reader) ?: throw xh.e_2.l("sku7", "skuid", reader)
        }
        2 -> {
          name = stringAdapter.a(reader) ?: throw xh.e_2.l("name", "title", reader)
        }
        3 -> {
          // This field is optional: an explicit null is stored as null instead of throwing.
          averageRating = floatAdapter.a(reader)
        }
        4 -> {
          numReviews = integerAdapter.a(reader)
        }
        5 -> {
          price = priceAdapter.a(reader) ?: throw xh.e_2.l("price", "priceText", reader)
        }
        6 -> {
          wasPrice = wasPriceAdapter.a(reader)
        }
        7 -> {
          // savePriceText reuses wasPriceAdapter, so it gets the same HTML-encoded handling as
          // wasPrice.
          savePrice = wasPriceAdapter.a(reader)
        }
        8 -> {
          // onSale and multipleColours share booleanAdapter, and both reject null.
          onSale = booleanAdapter.a(reader) ?: throw xh.e_2.l("onSale", "onSale", reader)
        }
        9 -> {
          imageUrl = imageUrlAdapter.a(reader) ?: throw xh.e_2.l("imageUrl", "thumbImage", reader)
        }
        10 -> {
          hasMultipleColours = booleanAdapter.a(reader) ?: throw xh.e_2.l("hasMultipleColours",
              "multipleColours", reader)
        }
      }
    }
    reader.d()
    // averageRating, numReviews, wasPrice and savePrice may be missing. The other seven keys are
    // required and throw if absent.
    return SearchProductsResponse.Product(
        sku5 = sku5 ?: throw xh.e_2.f("sku5", "pid", reader),
        sku7 = sku7 ?: throw xh.e_2.f("sku7", "skuid", reader),
        name = name ?: throw xh.e_2.f("name", "title", reader),
        averageRating = averageRating,
        numReviews = numReviews,
        price = price ?: throw xh.e_2.f("price", "priceText", reader),
        wasPrice = wasPrice,
        savePrice = savePrice,
        onSale = onSale ?: throw xh.e_2.f("onSale", "onSale", reader),
        imageUrl = imageUrl ?: throw xh.e_2.f("imageUrl", "thumbImage", reader),
        hasMultipleColours = hasMultipleColours ?: throw xh.e_2.f("hasMultipleColours",
            "multipleColours", reader)
    )
  }

  override fun e(writer: l0_2, value_: SearchProductsResponse.Product?) {
    // All eleven keys are written, including the optional ones, in the same order as options.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.j("pid")
    sku5Adapter.e(writer, value_.sku5)
    writer.j("skuid")
    sku7Adapter.e(writer, value_.sku7)
    writer.j("title")
    stringAdapter.e(writer, value_.name)
    writer.j("reviews")
    floatAdapter.e(writer, value_.averageRating)
    writer.j("reviewsCount")
    integerAdapter.e(writer, value_.numReviews)
    writer.j("priceText")
    priceAdapter.e(writer, value_.price)
    writer.j("wasPriceText")
    wasPriceAdapter.e(writer, value_.wasPrice)
    writer.j("savePriceText")
    wasPriceAdapter.e(writer, value_.savePrice)
    writer.j("onSale")
    booleanAdapter.e(writer, value_.onSale)
    writer.j("thumbImage")
    imageUrlAdapter.e(writer, value_.imageUrl)
    writer.j("multipleColours")
    booleanAdapter.e(writer, value_.hasMultipleColours)
    writer.h()
  }
}
