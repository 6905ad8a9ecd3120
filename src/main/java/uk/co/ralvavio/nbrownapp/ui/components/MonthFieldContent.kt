/*
 * Wraps a call to MonthField in an object that can be used as a composable lambda. It keeps the
 * row scope, the current month, the change callback and the error text, so the field can be drawn
 * later with the values it was built with.
 */
package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import java.time.Month

@SuppressLint("NewApi")
class MonthFieldContent(
    private val thisMonthField: RowScope,
    private val month: Month?,
    private val onMonthChange: (newMonth: Month?) -> Unit,
    private val errorText: String?
) : @Composable () -> Unit {

    /**
     * Draws the month field in the row it was captured from.
     */
    @Composable
    override fun invoke() {
        with(thisMonthField) {
            // Inside with, the captured RowScope is the receiver for this call, not whatever scope
            // the caller has.
            MonthField(
                month,
                onMonthChange,
                errorText
            )
        }
    }
}
