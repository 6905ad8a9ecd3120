/*
 * Turns a chosen month name into a Month through the given map and hands it to the change
 * callback.
 */
package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import java.time.Month

@SuppressLint("NewApi")
class MonthSelectionHandler(
    private val onMonthChange: (Month) -> Unit,
    private val months: Map<String, Month>
) : (String) -> Unit {

    override fun invoke(monthName: String) {
        // getValue throws NoSuchElementException for a name that is not a key, so every name
        // offered to the user must be in the map.
        onMonthChange(months.getValue(monthName))
    }
}
