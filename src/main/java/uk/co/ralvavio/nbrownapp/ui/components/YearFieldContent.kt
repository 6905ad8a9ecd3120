package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import compose.ComposeFunctions
import java.time.Year

@SuppressLint("NewApi")
class YearFieldContent(
    private val thisYearField: n3_2,
    private val year: Year?,
    private val onYearChange: (Year?) -> Unit,
    private val errorText: String?,
    private val imeAction: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is unused. The stored changedFlags, with the lowest bit always
     * set, are passed through updateChangedFlags along with defaultFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        d3_2.n0(
            thisYearField,
            year,
            onYearChange,
            errorText,
            imeAction,
            composer,
            ComposeFunctions.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
