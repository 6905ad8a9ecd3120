package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.foundation.text.d3_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2
import units.ViewUtils
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * Draws the read-more label in color9 at fontSize16 with a 24 sp line height.
 */
internal object ReadMoreText : Function2<Composer, Int, Unit> {
    override fun invoke(previewEngine: Composer, boxRegion: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((boxRegion and 0xb) == 2 && previewEngine.skipping) {
            previewEngine.skipToGroupEnd()
        } else {
            val text = d3_2.c3(CreditStrings.read_more, previewEngine)
            // Arguments are positional; the 24 sp value sits in the lineHeight slot, so any
            // reordering silently changes the styling.
            Text(text, null, AppColors.color9, TextSizes.fontSize16, null, FontWeight.t0, null, 0L, null, null, ViewUtils.toSp(24), 0, false, 0, 0, null, null, previewEngine, 196608, 6, 130002)
        }
    }
}
