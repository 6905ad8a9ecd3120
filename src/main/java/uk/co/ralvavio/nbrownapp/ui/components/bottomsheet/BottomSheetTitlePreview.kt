/*
 * Previews a bottom sheet titled Title, with the back icon off, no click handler and
 * sheetContentTwo as its body, in BottomSheetWrapper's argument order.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.runtime.Composer
import i9.ViewUtils

val BottomSheetTitlePreview: Function2<Composer?, Int, Unit> = object : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            ViewUtils.BottomSheet(
                "Title",
                false,
                null,
                BottomSheetComposables.sheetContentTwo,
                composer,
                3078,
                6
            )
        } else {
            // Reuses the earlier output instead of calling ViewUtils.BottomSheet again.
            `$composer`.skipToGroupEnd()
        }
    }

}
