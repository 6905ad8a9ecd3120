package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.material.ec_2
import androidx.compose.runtime.Composer
import i9.ViewUtils
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

class AlertDialogContentText(
    private val content: String,
    private val dirty: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            // Skips like the title text. dirty shr 3 and 0xe moves bits 4 to 6 down: dirty 0x70
            // gives 14.
            ec_2.b(
                content, null, AppColors.color5, TextSizes.fontSize16, null, null, null, 0L, null, null,
                ViewUtils.R1(24), 0, false, 0, 0, null, null,
                composer,
                dirty shr 3 and 0xe,
                6,
                130034
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
