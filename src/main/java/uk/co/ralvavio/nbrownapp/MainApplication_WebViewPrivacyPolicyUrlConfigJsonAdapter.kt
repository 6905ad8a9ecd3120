/*
 * Converts MainApplication.WebViewPrivacyPolicyUrlConfig to and from JSON with Moshi. It maps the
 * JSON keys baseURL and privacyPolicyUrl onto baseUrl and privacyPolicyPath, and one shared String
 * adapter handles both. Reading needs both keys with non-null values, and writing needs a non-null
 * config.
 */
package uk.co.ralvavio.nbrownapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainApplication_WebViewPrivacyPolicyUrlConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MainApplication.WebViewPrivacyPolicyUrlConfig>() {
  /**
   * The order matters: selectName returns 0 for baseURL and 1 for privacyPolicyUrl, which match
   * the when branches below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("baseURL", "privacyPolicyUrl")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

  override fun fromJson(reader: JsonReader): MainApplication.WebViewPrivacyPolicyUrlConfig {
    reader.beginObject()
    var baseUrl: String? = null
    var privacyPolicyPath: String? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values. A repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here; a key that is missing entirely throws after the loop
        // instead.
        0 -> baseUrl = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("baseUrl",
                    "baseURL",
                    reader)
        1 -> privacyPolicyPath = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("privacyPolicyPath",
                    "privacyPolicyUrl",
                    reader)
      }
    }
    reader.endObject()
    // If a key never appeared, its variable is still null and missingProperty is thrown.
    return MainApplication.WebViewPrivacyPolicyUrlConfig(
      baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "baseURL",
          reader),
      privacyPolicyPath = privacyPolicyPath ?: throw Util.missingProperty("privacyPolicyPath",
          "privacyPolicyUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainApplication.WebViewPrivacyPolicyUrlConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order, baseURL and then privacyPolicyUrl.
    writer.beginObject()
    writer.name("baseURL")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("privacyPolicyUrl")
    stringAdapter.toJson(writer, value_.privacyPolicyPath)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("MainApplication.WebViewPrivacyPolicyUrlConfig")
      append(')') }
}
