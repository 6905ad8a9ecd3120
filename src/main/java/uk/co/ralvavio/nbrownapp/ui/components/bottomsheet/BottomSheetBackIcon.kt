/*
 * Draws the back icon as a plain function value that takes a composer and a change mask, so it can
 * be handed on wherever a slot of that type is expected.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.foundation.text.d3_2
import androidx.compose.material.o6_2
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.components.StringIds

val BottomSheetBackIcon: Function2<Composer?, Int, Unit> = object : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        // Skips only when the masked bits equal 2 and the composer is skipping: changed 2 gives 2
        // and 11 = 2, while changed 3 gives 3 and always draws.
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            o6_2.a(
                d3_2.F2(DrawableIds.ic_action_back, composer),
                d3_2.c3(StringIds.back, composer),
                null,
                0L,
                composer,
                8,
                12
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }

}
