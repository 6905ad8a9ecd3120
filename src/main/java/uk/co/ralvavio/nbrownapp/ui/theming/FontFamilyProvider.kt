/*
 * Builds the app's font family from bundled font resources, tying each font weight to one file;
 * each invoke constructs a new FontFamily.
 */
package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

internal object FontFamilyProvider : () -> FontFamily {
    override fun invoke(): FontFamily {
        return FontFamily(
            Font(resId = FontResources.circular_book, weight = FontWeight.Normal),
            Font(resId = FontResources.circular_bold, weight = FontWeight.Medium),
            Font(resId = FontResources.galanogrotesque_semibold, weight = FontWeight.SemiBold),
            Font(resId = FontResources.circular_bold, weight = FontWeight.Bold)
        )
    }
}
