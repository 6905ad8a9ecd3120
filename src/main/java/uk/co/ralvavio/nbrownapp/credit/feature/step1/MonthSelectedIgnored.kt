/*
 * Accepts a selected Month and does nothing with it, on every call.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

object MonthSelectedIgnored : (Month) -> Unit {
    override fun invoke(p1: Month) {
    }
}
