/*
 * Formats and parses dates with Joda-Time patterns fixed to the English locale, and checks
 * card-style month, year and expiry strings. The parsers turn absent input, and the exceptions
 * they catch, into null (or true for isExpired) instead of throwing.
 */
package uk.co.ralvavio.nbrownapp.helpers

import java.text.ParseException
import java.util.Locale
import logging.Logger2
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object JodaDateUtils {
    fun formatDate(dateTime: DateTime, dateFormat: String): String {
        return dateTime.toString(DateTimeFormat.forPattern(dateFormat).withLocale(Locale.ENGLISH))
    }

    fun parseMonth(month: String?): Int? {
        return try {
            // takeIf keeps only 1 to 12, so "13" gives null, and "ab" throws
            // NumberFormatException, which also becomes null.
            month?.toInt().takeIf { it in 1..12 }
        } catch (e: NumberFormatException) {
            null
        }
    }

    fun parseYear(cardExpiryYear: String?): Int? {
        if (cardExpiryYear == null) {
            return null
        }
        return try {
            when (cardExpiryYear.length) {
                // A two-digit year is parsed with "yy" and reprinted with "yyyy", widening it by
                // Joda's two-digit year rule before conversion to Int.
                2 -> {
                    DateTimeFormat.forPattern("yy").withLocale(Locale.ENGLISH).parseLocalDate(cardExpiryYear)
                        ?.let { localDate ->
                            DateTimeFormat.forPattern("yyyy").withLocale(Locale.ENGLISH).print(localDate).toInt()
                        }
                }
                4 -> cardExpiryYear.toInt()
                else -> null
            }
        } catch (e: NumberFormatException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: ParseException) {
            null
        }
    }

    fun isExpired(expiryDateYYYYmm: String?): Boolean {
        return try {
            if (expiryDateYYYYmm == null) {
                true
            } else DateTimeFormat.forPattern("yyyyMM").withLocale(Locale.ENGLISH).parseLocalDate(expiryDateYYYYmm)
                .plusMonths(1).isBefore(LocalDate())
        } catch (e: ParseException) {
            true
        }
    }

    fun parseDateTime(dateTime: String?, format: String): DateTime? {
        return try {
            // Null or empty input returns null without parsing; any parse failure is logged and
            // returns null.
            dateTime?.takeIf { it.isNotEmpty() }
                ?.let { DateTime.parse(it, DateTimeFormat.forPattern(format).withLocale(Locale.ENGLISH)) }
        } catch (e: Exception) {
            Logger2.e(e)
            null
        }
    }
}
