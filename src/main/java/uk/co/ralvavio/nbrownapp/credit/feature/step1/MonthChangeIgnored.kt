/*
 * A Month callback singleton that discards every month passed in.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

object MonthChangeIgnored : (Month) -> Unit {
    override fun invoke(p1: Month) {
        return
    }
}
