/*
 * Bundles a month-and-year field's values, change callbacks, three error texts and keyboard action
 * into one composable lambda object. It can then be passed around and drawn later with exactly the
 * values it was built with.
 */
package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import java.time.Month
import java.time.Year

@SuppressLint("NewApi")
class MonthYearFieldContent(
    private val month: Month?,
    private val year: Year?,
    private val onMonthChange: (newMonth: Month?) -> Unit,
    private val onYearChange: (newYear: Year?) -> Unit,
    private val monthErrorText: String?,
    private val yearErrorText: String?,
    private val globalErrorText: String?,
    private val imeAction: ImeAction
) : @Composable () -> Unit {

    /**
     * The three error texts are all String?, so only their position keeps them apart.
     */
    @Composable
    override fun invoke() {
        // No row scope is captured here, unlike the single month and year wrappers, so
        // MonthYearField runs in the caller's own scope.
        MonthYearField(
            month,
            year,
            onMonthChange,
            onYearChange,
            monthErrorText,
            yearErrorText,
            globalErrorText,
            imeAction
        )
    }
}
