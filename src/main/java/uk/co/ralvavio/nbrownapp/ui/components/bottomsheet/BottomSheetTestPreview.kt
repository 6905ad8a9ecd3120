/*
 * Previews a line reading Test Bottomsheet through ec_2.b, with the modifier from p3_2.e(Modifier,
 * 1.0f) and TextAlign.e, and every other styling argument zero or null. It draws only when changed
 * and 11 is not 2, or the composer is not skipping.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.foundation.layout.p3_2
import androidx.compose.material.ec_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

val BottomSheetTestPreview: Function2<Composer?, Int, Unit> = object : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            ec_2.b(
                "Test Bottomsheet",
                p3_2.e(Modifier, 1.0f),
                0L, 0L, null, null, null, 0L, null,
                TextAlign.e,
                0L, 0, false, 0, 0, null, null,
                composer,
                54,
                0,
                130556
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }

}
