/*
 * A (Year) -> Unit that ignores the year it is given; invoke is empty.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

object YearChangeNoOp : (Year) -> Unit {
    override fun invoke(year: Year) {
    }
}
