/*
 * Holds a PlpViewModel and a group name so that the sheet for that one group can be passed around
 * as a plain object and composed later through invoke.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel

// Recomposes GroupFilterSheet with the captured arguments.
internal class FilterGroupNameLambda(
    private val viewModel: PlpViewModel,
    private val groupName: String,
    private val changed: Int,
    private val default: Int,
) {

    @Composable
    operator fun invoke() {
        GroupFilterSheet(viewModel, groupName)
    }
}
