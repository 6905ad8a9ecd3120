/*
 * Reads and writes a product's JSON object as SearchProductsResponse.Product and renames keys on
 * the way: "pid" to sku5, "skuid" to sku7, "title" to name, "reviews" to averageRating,
 * "reviewsCount" to numReviews, "priceText" to price, "wasPriceText" and "savePriceText" to
 * wasPrice and savePrice, "thumbImage" to imageUrl, and "multipleColours" to hasMultipleColours.
 * Each key is parsed by a field adapter fetched from Moshi at construction, and some of these
 * adapters are shared between keys. Seven fields are required and fail when absent or null.
 * averageRating, numReviews, wasPrice and savePrice may be absent or null and then stay null.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.di.ImageUrl
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * A generated JSON adapter class for [SearchProductsResponse.Product].
 */
internal class SearchProductsResponse_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductsResponse.Product>() {
  /**
   * The when branches in fromJson are keyed by position in this list, so inserting a key means
   * renumbering them.
   */
  val options: JsonReader.Options = JsonReader.Options.of("pid", "skuid", "title",
      "reviews", "reviewsCount", "priceText", "wasPriceText", "savePriceText", "onSale", "thumbImage",
      "multipleColours")

  val sku5Adapter: JsonAdapter<Sku5> =
      moshi.adapter(
          Sku5::class.java,
          setOf(),
          "sku5"
      )

  val sku7Adapter: JsonAdapter<Sku7> =
      moshi.adapter(
          Sku7::class.java,
          setOf(),
          "sku7"
      )

  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          setOf(),
          "name"
      )

  /**
   * javaObjectType requests the boxed Float to match the nullable property, and integerAdapter
   * below does the same for Int.
   */
  val floatAdapter: JsonAdapter<Float?> =
      moshi.adapter(
          Float::class.javaObjectType,
          setOf(),
          "averageRating"
      )

  val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(
          Int::class.javaObjectType,
          setOf(),
          "numReviews"
      )

  /**
   * Passing HtmlEncodedAnnotation in the qualifier set makes Moshi return the adapter registered
   * for that qualifier rather than the plain String adapter used for name.
   */
  val priceAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          setOf(HtmlEncodedAnnotation()),
          "price"
      )

  /**
   * This adapter is typed as nullable and used for both wasPriceText and savePriceText, so both
   * get the same qualified string handling and both may come back null.
   */
  val wasPriceAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java,
          setOf(HtmlEncodedAnnotation()),
          "wasPrice"
      )

  /**
   * Shared by onSale and multipleColours, which are both required booleans.
   */
  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(
          Boolean::class.java,
          setOf(),
          "onSale"
      )

  val imageUrlAdapter: JsonAdapter<ImageUrl> =
      moshi.adapter(
          ImageUrl::class.java,
          setOf(),
          "imageUrl"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SearchProductsResponse.Product)"

  override fun fromJson(reader: JsonReader): SearchProductsResponse.Product {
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
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options in one step. A result of -1 means the key
      // is not one of the eleven, and then both the name and its whole value, nested objects
      // included, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sku5 = sku5Adapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sku5", "pid", reader)
        }
        1 -> {
          sku7 = sku7Adapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sku7", "skuid", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "title", reader)
        }
        3 -> {
          // The four optional fields have no null check: a JSON null and an absent key both leave
          // the local null, and the constructor receives that null.
          averageRating = floatAdapter.fromJson(reader)
        }
        4 -> {
          numReviews = integerAdapter.fromJson(reader)
        }
        5 -> {
          price = priceAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("price", "priceText", reader)
        }
        6 -> {
          wasPrice = wasPriceAdapter.fromJson(reader)
        }
        7 -> {
          savePrice = wasPriceAdapter.fromJson(reader)
        }
        8 -> {
          onSale = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("onSale", "onSale", reader)
        }
        9 -> {
          imageUrl = imageUrlAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("imageUrl", "thumbImage", reader)
        }
        10 -> {
          hasMultipleColours = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("hasMultipleColours",
              "multipleColours", reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order the arguments are written, so when both pid and
    // title are missing the error names sku5 first.
    return SearchProductsResponse.Product(
        sku5 = sku5 ?: throw com.squareup.moshi.internal.Util.missingProperty("sku5", "pid", reader),
        sku7 = sku7 ?: throw com.squareup.moshi.internal.Util.missingProperty("sku7", "skuid", reader),
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "title", reader),
        averageRating = averageRating,
        numReviews = numReviews,
        price = price ?: throw com.squareup.moshi.internal.Util.missingProperty("price", "priceText", reader),
        wasPrice = wasPrice,
        savePrice = savePrice,
        onSale = onSale ?: throw com.squareup.moshi.internal.Util.missingProperty("onSale", "onSale", reader),
        imageUrl = imageUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("imageUrl", "thumbImage", reader),
        hasMultipleColours = hasMultipleColours ?: throw com.squareup.moshi.internal.Util.missingProperty("hasMultipleColours",
            "multipleColours", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchProductsResponse.Product?) {
    // A null product is refused. Otherwise the eleven keys are written in the order of options,
    // and savePrice goes through the same qualified adapter as wasPrice.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("pid")
    sku5Adapter.toJson(writer, value_.sku5)
    writer.name("skuid")
    sku7Adapter.toJson(writer, value_.sku7)
    writer.name("title")
    stringAdapter.toJson(writer, value_.name)
    writer.name("reviews")
    floatAdapter.toJson(writer, value_.averageRating)
    writer.name("reviewsCount")
    integerAdapter.toJson(writer, value_.numReviews)
    writer.name("priceText")
    priceAdapter.toJson(writer, value_.price)
    writer.name("wasPriceText")
    wasPriceAdapter.toJson(writer, value_.wasPrice)
    writer.name("savePriceText")
    wasPriceAdapter.toJson(writer, value_.savePrice)
    writer.name("onSale")
    booleanAdapter.toJson(writer, value_.onSale)
    writer.name("thumbImage")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("multipleColours")
    booleanAdapter.toJson(writer, value_.hasMultipleColours)
    writer.endObject()
  }
}
