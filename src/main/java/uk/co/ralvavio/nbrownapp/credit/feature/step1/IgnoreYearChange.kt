/*
 * Year change handler that discards the given year and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

internal object IgnoreYearChange : (Year) -> Unit {
    override operator fun invoke(p1: Year) = Unit
}
