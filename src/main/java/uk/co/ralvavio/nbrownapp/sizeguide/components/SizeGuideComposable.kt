package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuide

internal class SizeGuideComposable(val sizeGuide: SizeGuide) {
    /**
     * Shows every table of the captured guide.
     */
    @Composable
    operator fun invoke() = SizeGuideContent(sizeGuide)
}
