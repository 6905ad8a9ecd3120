/*
 * Turns the checkout delivery response's standardDeliveryDate text into a delivery sentence.
 * getDeliveryDetailsTextFormatted2 parses the yyyy-MM-dd string and builds a "weekday, day with
 * ordinal suffix, short month" phrase. limitedDaysTo chooses which of two string resources wraps
 * that phrase. Any parse or number failure is logged and answered with defaultText, or an empty
 * string when that is null.
 */
package uk.co.ralvavio.nbrownapp.network.objects.checkout

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.StringResources
import java.text.SimpleDateFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
class CheckoutDeliveryResponse(
    @Json(name = "standardDeliveryDate")
    val standardDeliveryDate: String
) {

    fun getDeliveryDetailsTextFormatted2(
        context: Context,
        defaultText: String?,
        limitedDaysTo: Boolean
    ): String {
        val deliveryDetailsText: String
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        try {
            // parse throws ParseException on text it cannot read, which sends control to the catch
            // block.
            val parsedDate = sdf.parse(standardDeliveryDate)

            // Ensure the date is parsed correctly
            if (parsedDate != null) {
                // The day is taken from the raw text, not the parsed date, so a leading zero is
                // kept: "05" becomes "05th".
                val day = standardDeliveryDate.split("-").last()
                // Throws NumberFormatException if the last dash-separated part is not a number;
                // the catch below handles it.
                val dayNumber = day.toInt()
                // 4th to 20th (and 0) always take "th"; otherwise the last digit decides
                val dayExtent: String = if (dayNumber in 4..20 || dayNumber == 0) {
                    "th"
                } else {
                    // For example, 22 gives 2 and "nd" and 31 gives 1 and "st"; 11 to 13 never get
                    // here because of the range above.
                    when (dayNumber % 10) {
                        1 -> "st"
                        2 -> "nd"
                        3 -> "rd"
                        else -> "th"
                    }
                }

                // Format the date
                val dayOfWeek = SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsedDate)
                val dayOfWeekMonth = SimpleDateFormat("MMM", Locale.ENGLISH).format(parsedDate)

                val formattedDate = "$dayOfWeek $day$dayExtent $dayOfWeekMonth"
                // true wraps the phrase in the estimated_delivery resource, false in delivered_by.
                deliveryDetailsText = if (limitedDaysTo) {
                    context.getString(StringResources.estimated_delivery, formattedDate) ?: defaultText ?: ""
                } else {
                    context.getString(StringResources.delivered_by, formattedDate) ?: defaultText ?: ""
                }
                return deliveryDetailsText
            }
        } catch (e: Exception) {
            // The log records a new exception that carries the raw date string, not the caught
            // exception.
            AnalyticsErrorLogger.logError(
                Exception("getDeliveryDetailsTextFormatted - Parsing failure - standardDeliveryDate = $standardDeliveryDate"),
                "getDeliveryDetailsTextFormatted()"
            )
            return defaultText ?: ""
        }

        // Reached only when parse returns null without throwing.
        return defaultText ?: ""
    }
}
