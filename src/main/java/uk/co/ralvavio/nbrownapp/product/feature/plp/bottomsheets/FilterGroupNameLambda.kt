package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel

// Recomposes GroupFilterSheet with the captured arguments.
internal class FilterGroupNameLambda(
    private val viewModel: PlpViewModel,
    private val groupName: String,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // As in FilterSheetContent, force is ignored and changed or 1 forces recomposition;
        // default is passed through untouched.
        GroupFilterSheet(viewModel, groupName, composer, updateChangedFlags(changed or 1), default)
    }
}
