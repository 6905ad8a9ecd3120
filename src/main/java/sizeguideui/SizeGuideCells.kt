package sizeguideui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.sizeguide.components.BooleanChangeLambda
import uk.co.ralvavio.nbrownapp.sizeguide.components.SizeGuideDimens
import uk.co.ralvavio.nbrownapp.sizeguide.components.ToggleButtonComposable
import uk.co.ralvavio.nbrownapp.sizeguide.components.ToggleSelectionLambda
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/** A column heading of a size table; the first one names the sizes and starts the row. */
@Composable
fun HeaderCell(scope: RowScope, name: String, index: Int) = with(scope) {
    Text(
        name,
        Modifier.weight(1f).padding(4.dp),
        fontWeight = FontWeight.Bold,
        textAlign = if (index == 0) TextAlign.Start else TextAlign.Center,
    )
}

/** One value of a size table row. */
@Composable
fun ValueCell(scope: RowScope, value: String) = with(scope) {
    Text(value, Modifier.weight(1f).padding(4.dp), textAlign = TextAlign.Center)
}

/** A button that is either on or off; tapping it reports the new value. */
@Composable
fun ToggleButton(text: String, isSelected: Boolean, onValueChanged: (Boolean) -> Unit) {
    Text(
        text,
        Modifier
            .height(SizeGuideDimens.smallSize.dp)
            .border(BorderStroke(1.dp, if (isSelected) Color(AppColors.color1.toULong()) else Color.LightGray))
            .toggleable(value = isSelected, onValueChange = BooleanChangeLambda(onValueChanged))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
    )
}

/** A row of toggle buttons of which one is on, the first to start with. */
@Composable
fun ToggleGroup(toggleStates: List<Any>, onToggleChange: (Any) -> Unit) {
    val currentSelection = remember(toggleStates) { mutableStateOf<Any?>(toggleStates.firstOrNull()) }
    Row {
        toggleStates.forEach { toggleText ->
            ToggleButtonComposable(
                toggleText.toString(),
                currentSelection.value == toggleText,
                ToggleSelectionLambda(toggleText, onToggleChange, currentSelection),
            )()
        }
    }
}
