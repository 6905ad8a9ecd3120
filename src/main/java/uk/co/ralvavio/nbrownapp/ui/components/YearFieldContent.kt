/*
 * Wraps a call to YearField in a composable lambda object. It keeps the row scope, the current
 * year, the change callback, the error text and the keyboard action until it is drawn.
 */
package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import java.time.Year

@SuppressLint("NewApi")
class YearFieldContent(
    private val thisYearField: RowScope,
    private val year: Year?,
    private val onYearChange: (Year?) -> Unit,
    private val errorText: String?,
    private val imeAction: ImeAction
) : @Composable () -> Unit {

    /**
     * Draws the year field in the row it was captured from.
     */
    @Composable
    override fun invoke() {
        with(thisYearField) {
            // The arguments follow the constructor's order, and imeAction goes through unchanged.
            YearField(
                year,
                onYearChange,
                errorText,
                imeAction
            )
        }
    }
}
