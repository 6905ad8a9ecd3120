/*
 * Adds a modifier that, when the element gains focus, asks its scrollable parents to bring it into
 * view, shifted down by an offset given in dp. Each global positioning pass stores the latest
 * layout coordinates, and the focus callback reads them. A request is therefore sent only if
 * positioning has happened before focus. The request runs in a coroutine from the composition's
 * scope because bringIntoView suspends.
 */
package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewModifier(yOffset: Float): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Kept across recompositions and null until the first positioning pass, so focus gained before
    // layout sends no request.
    val coords: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) }
    // Converts dp to pixels with the current density; for example, 8 dp at density 2 gives 16 px.
    val yOffsetPx = with(LocalDensity.current) { yOffset.dp.toPx() }

    this.bringIntoViewRequester(bringIntoViewRequester)
        .onGloballyPositioned { coordinates -> coords.value = coordinates }
        .onFocusChanged { state ->
        coords.value.let { c ->
            if (state.isFocused && c != null) {
                coroutineScope.launch {
                    // Bounds in the element's own coordinate space, so the top-left corner is
                    // always the origin.
                    val localBounds = Rect(Offset.Zero, c.size.toSize())
                    // Both edges move down by the same amount, so the height is kept. For example,
                    // a 16 px offset moves the top edge from 0 to 16.
                    val rectangle = Rect(
                        left = localBounds.left,
                        top = localBounds.top + yOffsetPx,
                        right = localBounds.right,
                        bottom = localBounds.bottom + yOffsetPx
                    )
                    // Without a positive offset the element's own bounds are requested.
                    bringIntoViewRequester.bringIntoView(rectangle.takeIf { yOffsetPx > 0 })
                }
            }
        }
    }
}
