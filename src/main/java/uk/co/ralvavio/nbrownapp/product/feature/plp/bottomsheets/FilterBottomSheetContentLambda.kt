/*
 * Holds a view model and navigator so the filter bottom sheet can be handed around as a composable
 * content object; invoking it renders FilterSheetRoute with both.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel

class FilterBottomSheetContentLambda(
    private val viewModel: PlpViewModel,
    private val navigator: DestinationsNavigator,
    private val changed: Int,
    private val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        FilterSheetRoute(viewModel, navigator)
    }
}
