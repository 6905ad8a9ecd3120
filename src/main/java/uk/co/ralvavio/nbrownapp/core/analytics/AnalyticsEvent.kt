/*
 * Sealed base for analytics events: each one carries a name and a parameter Bundle, and the
 * companion rounds prices half-up to two decimals, turning null into 0.0.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import android.os.Bundle
import java.math.BigDecimal
import java.math.RoundingMode

sealed class AnalyticsEvent(val name: String, val params: Bundle = Bundle()) {
    companion object {

        fun roundToTwoDecimals(d: Double?): Double {
            return d?.let { BigDecimal(it) }?.setScale(2, RoundingMode.HALF_UP)?.toDouble() ?: 0.0
        }

        fun roundToTwoDecimals(f: Float?): Double {
            return f?.let { BigDecimal(it.toDouble()) }?.setScale(2, RoundingMode.HALF_UP)?.toDouble() ?: 0.0
        }
    }
}
