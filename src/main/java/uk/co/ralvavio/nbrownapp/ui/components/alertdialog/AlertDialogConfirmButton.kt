package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ec_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import wb.w_2

class AlertDialogConfirmButton(
    private val onConfirmation: () -> Unit,
    private val dirty: Int,
    private val confirmBtnText: String
) : Function2<Composer?, Int, Unit> {
    /**
     * Recomposes only when changed masked with 11 differs from 2 or the composer is not skipping;
     * otherwise the previous output is kept.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            val function = onConfirmation
            // Click handler is remembered and only rebuilt when onConfirmation changes
            `$composer`.startReplaceableGroup(1157296644)
            val keyChanged = `$composer`.changed(function)
            var onClick = `$composer`.rememberedValue()
            // Composer.Empty means nothing has been stored yet, so the first composition always
            // builds the click handler.
            if (keyChanged || onClick === Composer.Empty) {
                onClick = { function() }
                `$composer`.updateRememberedValue(onClick)
            }
            `$composer`.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            w_2.r(
                onClick as () -> Unit,
                null,
                null,
                null,
                w_2.k0(`$composer`, 616054133, { _: RowScope, innerComposer: Composer?, changed: Int ->
                    val `$composer` = innerComposer as Composer
                    // The row content checks its own mask, 81 against 16, so it can skip apart
                    // from the outer button.
                    if ((changed and 81) != 16 || !`$composer`.skipping) {
                        // dirty shr 6 and 0xe keeps bits 7 to 9 of dirty: 0x1C0 gives 6, then
                        // 0x30000 is ORed in.
                        ec_2.b(
                            confirmBtnText, null, 0L, 0L, null, FontWeight.t0, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, innerComposer,
                            dirty shr 6 and 0xe or 0x30000, 0, 131038
                        )
                    } else {
                        `$composer`.skipToGroupEnd()
                    }
                }),
                `$composer`,
                805306368,
                510
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
