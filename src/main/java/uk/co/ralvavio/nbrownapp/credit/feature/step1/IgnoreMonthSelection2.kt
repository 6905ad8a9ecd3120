/*
 * Month callback that accepts any month and has no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

internal object IgnoreMonthSelection2 : (Month) -> Unit {
    override operator fun invoke(p1: Month) = Unit
}
