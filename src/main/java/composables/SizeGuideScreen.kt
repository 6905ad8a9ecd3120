/*
 * Builds the size-guide screen from the view model's UI state. A category tapped in the scrolling
 * row goes through SizeGuideSelectionHandler to the view model. The resulting state's sizeGuide
 * picks the highlighted button and the tables drawn below.
 */
package composables

import android.app.Activity
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import sizeguideui.ToggleButton
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideSelectionHandler
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideTopBar
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideViewModel
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuides
import uk.co.ralvavio.nbrownapp.sizeguide.components.SizeGuideComposable

/** The size guide: a close bar, the categories to pick from and the picked category's tables. */
@Composable
fun SizeGuideScreen(viewModel: SizeGuideViewModel = viewModel()) {
    // Reading through by subscribes to uiState, so each new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val onSelect = SizeGuideSelectionHandler(viewModel)
    Column(Modifier.fillMaxSize()) {
        // as? gives null instead of throwing when the composition's context is not an Activity.
        SizeGuideTopBar(LocalContext.current as? Activity)
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp)) {
            SizeGuides.categories.forEach { guide ->
                ToggleButton(guide.name, guide.name == uiState.sizeGuide.name) { onSelect(guide.name) }
            }
        }
        // SizeGuideComposable returns a composable for the current guide, which is invoked here at
        // once.
        SizeGuideComposable(uiState.sizeGuide)()
    }
}
