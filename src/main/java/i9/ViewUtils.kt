/*
 * Compose helpers that lay out a bottom sheet as a header row above content supplied by the
 * caller.
 */
package i9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.components.bottomsheet.BottomSheetEmptyAction
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/** The bottom sheets' header and body, as the bottom sheet wrappers repeat them. */
object ViewUtils {

    /** The sheet's header: the back arrow when [showBackIcon], then the title. */
    @Composable
    fun BottomSheetHeader(title: String, showBackIcon: Boolean, onBackIconClick: (() -> Unit)?) {
        // The row is full width with 16 of padding on all sides, and its children are centred
        // vertically.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBackIcon) {
                // With a null callback the click is given BottomSheetEmptyAction, so the arrow
                // still shows whenever showBackIcon is true.
                IconButton(onClick = onBackIconClick ?: BottomSheetEmptyAction) {
                    // No content description is set, so accessibility services get no label for
                    // the arrow.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            // The title follows the icon and starts at the left edge when the icon is hidden.
            Text(text = title, fontSize = TextSizes.fontSize18, fontWeight = FontWeight.Medium)
        }
    }

    /** The sheet: its header, then [content]. */
    @Composable
    fun BottomSheet(title: String, showBackIcon: Boolean, onBackIconClick: (() -> Unit)?, content: @Composable () -> Unit) {
        Column {
            // The header comes first and the content goes directly below it, with no spacing
            // between them.
            BottomSheetHeader(title, showBackIcon, onBackIconClick)
            content()
        }
    }
}
