/*
 * Draws a labelled checkbox whose whole row takes the taps. CheckboxState only displays the box.
 * CheckboxWithError makes the row clickable through CheckedToggleAction, built from the callback
 * and the current checked value. The caller owns the checked state. An error does two things: it
 * turns the unchecked outline red and it shows text under the row.
 */
package uk.co.ralvavio.nbrownapp.ui.components.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/** The checkbox alone, its box drawn red while [error]; the row around it takes the taps. */
@Composable
fun CheckboxState(checked: Boolean, error: Boolean) {
    // With onCheckedChange = null the box has no click handling of its own, so a tap on it is
    // handled by the surrounding row. The checked colour stays charcoal even during an error; only
    // the unchecked outline turns red.
    Checkbox(
        checked = checked,
        onCheckedChange = null,
        colors = CheckboxDefaults.colors(
            checkedColor = Color(AppColors.color1.toULong()),
            uncheckedColor = Color((if (error) AppColors.color10 else AppColors.color1).toULong()),
        ),
    )
}

/** The checkbox with its [text]; a tap anywhere on the row toggles it, and [errorText] shows under it. */
@Composable
fun CheckboxWithError(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, errorText: String?) {
    Column {
        Row(
            modifier = Modifier.clickable(onClick = CheckedToggleAction(onCheckedChange, checked)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The error flag is errorText != null, so even an empty error string draws the red
            // outline.
            CheckboxState(checked, errorText != null)
            Text(text = text, fontSize = TextSizes.fontSize16)
        }
        if (errorText != null) {
            // The 16dp start padding offsets the message from the row's edge.
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 16.dp),
                color = Color(AppColors.color10.toULong()),
                fontSize = TextSizes.fontSize14,
            )
        }
    }
}
