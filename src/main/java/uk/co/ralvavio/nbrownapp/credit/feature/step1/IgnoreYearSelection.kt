/*
 * Year selection handler that drops the chosen year without side effects.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

internal object IgnoreYearSelection : (Year) -> Unit {
    override operator fun invoke(p1: Year) = Unit
}
