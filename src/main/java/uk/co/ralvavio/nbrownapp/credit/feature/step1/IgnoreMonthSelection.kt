/*
 * A month callback that discards the selection, for slots that need a handler but no response.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

internal class IgnoreMonthSelection : (Month) -> Unit {
    override fun invoke(selectedMonth: Month) = Unit
}
