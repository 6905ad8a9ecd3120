/*
 * Month change handler that discards the given month and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

internal object IgnoreMonthChange : (Month) -> Unit {
    override operator fun invoke(p1: Month) = Unit
}
