/*
 * Places a back button inside its parent box and hands onBackIconClick and sheetContentOne to
 * l6_2.a. The BoxScope is kept as a field because align can only be called with that scope as
 * receiver.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.l6_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BottomSheetBackIconButton(
    private val onBackIconClick: () -> Unit,
    private val boxScope: BoxScope,
    private val dirty: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            val modifier = with(boxScope) { Modifier.align(Alignment.e) }
            // The flags shift dirty right by 6, keep the bits in 0xe, then set 0x6000; for
            // example, dirty 0x80 gives 2, then 0x6002.
            l6_2.a(
                onBackIconClick,
                modifier,
                false,
                null,
                BottomSheetComposables.sheetContentOne,
                composer,
                dirty shr 6 and 0xe or 0x6000,
                12
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
