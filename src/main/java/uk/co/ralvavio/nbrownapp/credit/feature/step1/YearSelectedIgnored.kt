/*
 * Accepts a selected Year and discards it on every call.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

object YearSelectedIgnored : (Year) -> Unit {
    override fun invoke(p1: Year) {
    }
}
