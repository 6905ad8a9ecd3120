/*
 * Builds a month-and-year input: a dropdown of month names and a numeric year field of at most
 * four digits, side by side in MonthYearField's Row, each taking an equal share of the width
 * through weight(1f). Nothing is stored here. The caller passes the current Month? and Year? in,
 * takes changes back through the callbacks handed to MonthSelectionHandler and
 * YearSelectionHandler, and must pass the new values back for them to show. Each field gets its
 * own error text, and a shared error can show under both.
 */
package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import composables.DropdownMenu
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import uk.co.ralvavio.nbrownapp.ui.components.textfields.IntTextField
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/** The month dropdown, by month name, taking its share of the row. */
@SuppressLint("NewApi")
@Composable
fun RowScope.MonthField(month: Month?, onMonthChange: (Month?) -> Unit, errorText: String?) {
    // Built once and kept by remember. It is keyed by full UK month name, so Month.MARCH becomes
    // "March". associateBy keeps Month.values() order, so the dropdown lists January to December.
    // The same Locale.UK is used for the selected label below, so that label always matches one of
    // these keys.
    val months = remember { Month.values().associateBy { it.getDisplayName(TextStyle.FULL, Locale.UK) } }
    // A null month gives a null selection, meaning no month is chosen yet.
    DropdownMenu(
        modifier = Modifier.weight(1f),
        selected = month?.getDisplayName(TextStyle.FULL, Locale.UK),
        items = months.keys.toList(),
        onItemSelected = MonthSelectionHandler(onMonthChange, months),
        errorText = errorText,
    )
}

/** The four-digit year field, taking its share of the row. */
@SuppressLint("NewApi")
@Composable
fun RowScope.YearField(year: Year?, onYearChange: (Year?) -> Unit, errorText: String?, imeAction: ImeAction) {
    // A null year gives an empty field. maxLength = 4 lets a value such as 2031 in and stops a
    // fifth digit.
    IntTextField(
        value = year?.value,
        onValueChange = YearSelectionHandler(onYearChange),
        modifier = Modifier.weight(1f),
        errorText = errorText,
        maxLength = 4,
        imeAction = imeAction,
    )
}

/** The month and year fields side by side, with [globalErrorText] under both. */
@SuppressLint("NewApi")
@Composable
fun MonthYearField(
    month: Month?,
    year: Year?,
    onMonthChange: (Month?) -> Unit,
    onYearChange: (Year?) -> Unit,
    monthErrorText: String?,
    yearErrorText: String?,
    globalErrorText: String?,
    imeAction: ImeAction,
) {
    Column {
        // The 16dp gap sits between the two weighted halves, so each half gets half of what is
        // left after the gap.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            MonthField(month, onMonthChange, monthErrorText)
            YearField(year, onYearChange, yearErrorText, imeAction)
        }
        // Only a non-null global error is drawn, in the same red (color10) the other error texts
        // in these files use.
        if (globalErrorText != null) {
            Text(text = globalErrorText, color = Color(AppColors.color10.toULong()), fontSize = TextSizes.fontSize14)
        }
    }
}
