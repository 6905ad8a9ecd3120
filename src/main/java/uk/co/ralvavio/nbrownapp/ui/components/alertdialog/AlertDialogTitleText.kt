package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.material.ec_2
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

class AlertDialogTitleText(
    private val title: String,
    private val dirty: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Skips when changed masked with 11 is 2 and the composer is skipping. Only dirty and 0xe is
     * forwarded.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val `$composer` = composer as Composer
        if ((changed and 11) != 2 || !`$composer`.skipping) {
            ec_2.b(
                title, null, 0L, TextSizes.fontSize20, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer,
                dirty and 0xe, 0, 131062
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
