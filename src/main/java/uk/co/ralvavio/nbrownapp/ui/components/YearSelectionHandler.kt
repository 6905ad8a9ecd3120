/*
 * Adapts a picker that reports a nullable Int into the Year-based change callback.
 */
package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import java.time.Year

@SuppressLint("NewApi")
class YearSelectionHandler(
    private val onYearChange: (Year?) -> Unit
) : (Int?) -> Unit {

    override fun invoke(selectedYear: Int?) {
        // A null selection stays null. Any other value goes through Year.of, which throws
        // DateTimeException outside Year.MIN_VALUE..Year.MAX_VALUE.
        onYearChange(selectedYear?.let { Year.of(it) })
    }
}
