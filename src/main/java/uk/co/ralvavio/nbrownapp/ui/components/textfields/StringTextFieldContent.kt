/*
 * Builds the content of a plain text field as a composable lambda rather than composing it
 * directly, so a caller can hand it to a container that lays it out. The text field and a
 * placeholder label share one padded Box, and the label is layered on top while the text is null
 * or empty. A given fieldWidth fixes the field's width; otherwise the field fills the available
 * space. Done clears focus and Next moves focus down, with imeAction choosing which key the
 * keyboard offers.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * This function is not composable itself, but the lambda it returns is, and the focus manager is
 * read inside that lambda each time it is composed.
 */
internal fun StringTextFieldContent(
        /** The text we want the field to display */
        value: String?,
        onValueChange: (String) -> Unit,
        imeAction: ImeAction,
        fieldWidth: Dp?,
        label: (@Composable () -> Unit)?,
): (@Composable () -> Unit) = {
    val focusManager: FocusManager = LocalFocusManager.current
    Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
    ) {
        // New text is passed straight to onValueChange with no filtering, so the caller holds and
        // decides the state. A null value is displayed as empty text.
        BasicTextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = if (fieldWidth != null) Modifier.width(fieldWidth) else Modifier.fillMaxSize(),
                textStyle = TextStyle(fontSize = TextSizes.instance.fontSize16),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = imeAction),
                keyboardActions =
                        KeyboardActions(
                                onDone = { focusManager.clearFocus() },
                                onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        )
        )
        // Unlike the numeric field, an empty string also counts as no value here, so deleting all
        // the text brings the label back.
        if (label != null && value.isNullOrEmpty()) {
            ProvideTextStyle(
                    TextStyle(color = Color(AppColors.color12.toULong()), fontSize = TextSizes.instance.fontSize16)
            ) { label() }
        }
    }
}
