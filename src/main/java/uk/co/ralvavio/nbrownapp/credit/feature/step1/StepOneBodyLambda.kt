/*
 * Wraps ViewUtils.BodyContent as a function of an item, a Composer and a change mask. Only the
 * item is forwarded, and composer and changed go unused.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.ta_2
import androidx.compose.runtime.Composer
import ui.ViewUtils

internal class StepOneBodyLambda :
    (ta_2, Composer, Int) -> Unit {
    override fun invoke(
        item: ta_2,
        composer: Composer,
        changed: Int,
    ) {
        ViewUtils.BodyContent(item)
    }
}
