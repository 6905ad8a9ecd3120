/*
 * Previews a bottom sheet whose title is long enough to wrap, with the back icon on but no click
 * handler, and sheetContentThree as its body, in BottomSheetWrapper's argument order.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.runtime.Composer
import i9.ViewUtils

val BottomSheetLongHeaderPreview: Function2<Composer?, Int, Unit> = object : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            ViewUtils.BottomSheet(
                "Very long header for UI testing. Should wrap to next line",
                true,
                null,
                BottomSheetComposables.sheetContentThree,
                composer,
                3126,
                4
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }

}
