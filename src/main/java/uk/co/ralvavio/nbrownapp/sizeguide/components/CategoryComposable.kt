/*
 * Holds one size guide table so that a later composable call to invoke can show it.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideTable

internal class CategoryComposable(val category: SizeGuideTable) {
 /**
  * Shows the captured table.
  */
 @Composable
 operator fun invoke() = SizeGuideCategory(category)
}
