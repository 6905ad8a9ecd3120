/*
 * Wraps the shared button and dropdown composables. The dropdown keeps its own open or closed flag
 * and hands row building to DropdownMenuContent. The file-level suppression lets calls to APIs
 * deprecated at error level compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.ui.components.buttons.ButtonTitle
import uk.co.ralvavio.nbrownapp.ui.components.buttons.ColouredButton
import uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu.DismissExpandedAction
import uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu.DropdownMenuContent
import uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu.ExpandedToggleAction
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.ui.theming.ThemedRippleTheme

/** The button and dropdown composables that the lambdas in ui/components repeat. */
object ViewUtils {

    /** A button in the given colours and elevation. */
    @Composable
    fun FlatButton(
        title: String,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = FontWeight.Medium,
        titleColor: Color,
        backgroundColor: Color,
        elevation: ButtonElevation? = ButtonDefaults.elevation(),
        icon: Painter? = null,
        onClick: () -> Unit,
    ) {
        // Unlike Composables.ElevatedButton, this takes Color values directly, so nothing is
        // converted, and it has no border.
        ColouredButton(title, titleColor, backgroundColor, modifier, icon = icon, fontWeight = fontWeight, elevation = elevation, onClick = onClick)
    }

    /** A text button whose ripple is drawn in [rippleColor]. */
    @Composable
    fun RippleButton(
        title: String,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = FontWeight.Medium,
        titleColor: Color,
        rippleColor: Color,
        icon: Painter? = null,
        onClick: () -> Unit,
    ) {
        // The ripple theme is provided around this button alone, so ThemedRippleTheme colours its
        // press ripple and no other.
        CompositionLocalProvider(LocalRippleTheme provides ThemedRippleTheme(rippleColor)) {
            // Zero content padding keeps the tap area the size of the title.
            TextButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(0.dp)) {
                ButtonTitle(title, icon = icon, fontWeight = fontWeight, titleColor = titleColor)
            }
        }
    }

    /**
     * The selected item, shown through [visualTransformation]; a tap opens the menu of [items],
     * and picking one closes it and reports it.
     */
    @Composable
    fun DropdownMenuBox(
        selectedItem: Any,
        items: List<Any>,
        onItemSelected: (Any) -> Unit,
        modifier: Modifier = Modifier,
        dropDownIcon: ImageVector? = null,
        visualTransformation: (Any) -> String,
    ) {
        // remember keeps the open flag across recompositions. It starts closed and lasts as long
        // as this call stays in the composition.
        val expanded = remember { mutableStateOf(false) }
        // A new holder is made on each composition and starts at selectedItem, so it never carries
        // a value over from an earlier composition.
        val selected = Ref.ObjectRef<Any?>()
        selected.element = selectedItem
        Box(modifier) {
            // Tapping the row runs ExpandedToggleAction on the same expanded state the menu below
            // reads, which links the text to the menu.
            Row(
                modifier = Modifier.clickable(onClick = ExpandedToggleAction(expanded)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the text take the row's spare width and pushes any icon to the
                // end. The shown string is visualTransformation applied to the item; Dropdown, for
                // example, passes ToStringMapper.
                Text(text = visualTransformation(selectedItem), modifier = Modifier.weight(1f), fontSize = TextSizes.fontSize16)
                // The icon is drawn only when one is given, and it has no content description.
                if (dropDownIcon != null) {
                    Icon(imageVector = dropDownIcon, contentDescription = null)
                }
            }
            // The menu shows while expanded.value is true. A dismiss request, such as a tap
            // outside it, goes to DismissExpandedAction on the same state. DropdownMenuContent
            // builds the rows and is invoked with the menu's column scope.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = DismissExpandedAction(expanded),
                content = { DropdownMenuContent(items, selected, onItemSelected, expanded, visualTransformation)(this) },
            )
        }
    }
}
