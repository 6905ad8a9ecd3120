package uk.co.ralvavio.nbrownapp.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import compose.ComposeFunctions
import java.time.Month

@SuppressLint("NewApi")
class MonthFieldContent(
    private val thisMonthField: n3_2,
    private val month: Month?,
    private val onMonthChange: (newMonth: Month?) -> Unit,
    private val errorText: String?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. The stored changedFlags, with the lowest bit always
     * set, go through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        d3_2.K(
            thisMonthField,
            month,
            onMonthChange,
            errorText,
            composer,
            ComposeFunctions.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
