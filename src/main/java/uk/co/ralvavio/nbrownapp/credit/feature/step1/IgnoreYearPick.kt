/*
 * Year callback that ignores the year passed and, unlike its neighbours, is public.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

object IgnoreYearPick : (Year) -> Unit {
    override operator fun invoke(p1: Year) = Unit
}
