/*
 * Lets Moshi read booleans that arrive either as JSON booleans or as the strings "true" and
 * "false"; writing always emits a plain JSON boolean.
 */
package uk.co.ralvavio.nbrownapp.core.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class BooleanMoshiAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader): Boolean = when {
        // The string must match exactly, so "True" or "1" throws.
        jsonReader.peek() == JsonReader.Token.STRING -> when (val string = jsonReader.nextString()) {
            "true" -> true
            "false" -> false
            else -> throw IllegalArgumentException("The string doesn't represent a boolean value: $string")
        }
        else -> {
            jsonReader.nextBoolean()
        }
    }

    @ToJson
    fun toJson(bool: Boolean): Boolean = bool
}
