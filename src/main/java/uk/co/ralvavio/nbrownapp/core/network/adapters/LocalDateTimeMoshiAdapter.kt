/*
 * Reads and writes LocalDateTime as text in "yyyy-MM-dd HH:mm:ss" form through one shared
 * formatter.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class LocalDateTimeMoshiAdapter {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.UK)

    /**
     * Requires a space separator and seconds, so ISO text with a 'T' throws
     * DateTimeParseException.
     */
    @FromJson
    fun fromJson(dateTimeString: String): LocalDateTime = LocalDateTime.parse(dateTimeString, formatter)

    @ToJson
    fun toJson(localDateTime: LocalDateTime): String = localDateTime.format(formatter)
}
