/*
 * Moshi adapter for BaseImageUrlConfig in the generated-adapter style: fromJson walks the object,
 * keeps the one known field, skips all others, and then checks that the field was present; toJson
 * writes it back under the same JSON name.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BaseImageUrlConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseImageUrlConfig>() {
  /**
   * Index 0 of these options is the branch that fromJson takes for "imageServerBase".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageServerBase")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseImageUrl")

  public override fun fromJson(reader: JsonReader): BaseImageUrlConfig {
    var baseImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any other key; if the key repeats, the last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a key that never appears fails after the loop
        // with missingProperty.
        0 -> baseImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseImageUrl",
            "imageServerBase", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseImageUrlConfig(
        baseImageUrl = baseImageUrl ?: throw Util.missingProperty("baseImageUrl", "imageServerBase",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseImageUrlConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageServerBase")
    stringAdapter.toJson(writer, value_.baseImageUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BaseImageUrlConfig").append(')') }
}
