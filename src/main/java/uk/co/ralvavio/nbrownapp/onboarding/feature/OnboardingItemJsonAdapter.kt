/*
 * Converts OnboardingItem to and from JSON with Moshi, and hands each of the four string fields to
 * one shared String adapter. Reading matches names against a prepared options table, so each known
 * key fills a local that must end up present and non-null, while unknown keys are skipped. Writing
 * emits all four fields in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OnboardingItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingItem>() {
  /**
   * The order matters: selectName returns the position in this table, and the when branches in
   * fromJson depend on it.
   */
  private val options: Options = Options.of("title", "text", "imagePath", "pageType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): OnboardingItem {
    var title: String? = null
    var text: String? = null
    var imagePath: String? = null
    var pageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit null throws at once, whereas an
      // absent key only throws after the whole object has been read.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath",
            "imagePath", reader)
        3 -> pageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageType",
            "pageType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader),
        pageType = pageType ?: throw Util.missingProperty("pageType", "pageType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OnboardingItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("imagePath")
    stringAdapter.toJson(writer, value_.imagePath)
    writer.name("pageType")
    stringAdapter.toJson(writer, value_.pageType)
    writer.endObject()
  }

  /**
   * The capacity 36 matches the exact length of the built text, which is 21 + 14 + 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OnboardingItem").append(')') }
}
