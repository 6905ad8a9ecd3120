package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import compose.ComposeFunctions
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
    private val imeAction: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored, and stored changedFlags are forced odd. The three
     * error texts are all String?, so only their position keeps them apart.
     */
    override fun invoke(composer: Composer, changed: Int) {
        d3_2.L(
            month,
            year,
            onMonthChange,
            onYearChange,
            monthErrorText,
            yearErrorText,
            globalErrorText,
            imeAction,
            composer,
            ComposeFunctions.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
