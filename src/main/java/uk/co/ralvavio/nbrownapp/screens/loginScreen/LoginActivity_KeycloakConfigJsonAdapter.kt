/*
 * Converts JSON to and from LoginActivity.KeycloakConfig, whose only field is a list of scope
 * strings stored under the name "scopes". fromJson walks one object, matches each name against the
 * options table and hands the array to a list-of-String adapter obtained from Moshi. toJson writes
 * the same single field back through that adapter.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class LoginActivity_KeycloakConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LoginActivity.KeycloakConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scopes")

  private val scopesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "scopes")

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("LoginActivity.KeycloakConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginActivity.KeycloakConfig {
    var scopes: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options, so 0 means "scopes" and -1 means any other name.
      // Unknown names and their values are skipped, so extra fields never make parsing fail.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          scopes = scopesAdapter.fromJson(reader)
          // An explicit JSON null for scopes fails at once instead of being treated as absent.
          if (scopes == null) {
            throw JsonErrors.unexpectedNull("scopes", "scopes", reader)
          }
        }
      }
    }
    reader.endObject()
    // If the key never appeared, scopes is still null here and missingProperty is thrown. If the
    // key appears twice, the last value wins.
    return LoginActivity.KeycloakConfig(
        scopes = scopes ?: throw JsonErrors.missingProperty("scopes", "scopes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginActivity.KeycloakConfig?) {
    // Only non-null values can be written. A nullable value needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scopes")
    scopesAdapter.toJson(writer, value_.scopes)
    writer.endObject()
  }
}
