package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses a nominated delivery day as the delivery service sends it (yyyy-MM-dd); null if it is not one. */
fun parseNominatedDate(day: String): Date? = try {
    SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { isLenient = false }.parse(day)
} catch (e: ParseException) {
    null
}

/** The title of a nominated delivery day, e.g. "Tuesday 14 May"; the text as given if it is not a date. */
fun formatNominatedDayTitle(day: String): String =
    parseNominatedDate(day)?.let { SimpleDateFormat("EEEE d MMMM", Locale.UK).format(it) } ?: day
