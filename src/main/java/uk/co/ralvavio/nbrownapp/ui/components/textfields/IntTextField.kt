/*
 * Shows a number field whose value is an Int or null, wrapped in a BaseTextField that also
 * receives the title and error text. The Int is shown as text. Each edit goes through a
 * MaxLengthValueChangeListener built from maxLength and onValueChange. While there is no value, a
 * label is drawn over the field as a placeholder. The keyboard's action key either moves focus
 * down or clears it, and imeAction chooses which key the keyboard shows.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.bringIntoViewWithOffset

/**
 * Matches only a whole string of one or more digits. An empty string, "-5" and "1 2" all fail
 * because no sign, space or separator is allowed.
 */
internal val DigitsRegex = "^\\d+$".toRegex()

@Composable
fun IntTextField(
        value: Int?,
        onValueChange: (Int?) -> Unit,
        modifier: Modifier = Modifier,
        title: (@Composable () -> Unit)? = null,
        label: (@Composable () -> Unit)? = null,
        errorText: String? = null,
        maxLength: Int = Int.MAX_VALUE,
        imeAction: ImeAction = ImeAction.Next,
) {
    // Read during composition so the keyboard actions below act on the focus manager of the screen
    // this field is in.
    val focusManager: FocusManager = LocalFocusManager.current
    BaseTextField(
            modifier = modifier.bringIntoViewWithOffset(),
            content = {
                Box(
                        modifier = Modifier.padding(16.dp),
                        contentAlignment = Alignment.TopStart,
                ) {
                    // A null value is shown as an empty string, so a cleared field and a value
                    // that was never set look the same.
                    BasicTextField(
                            value = value?.toString() ?: "",
                            onValueChange =
                                    remember(maxLength, onValueChange) {
                                        // Keyed on both maxLength and onValueChange, so a new
                                        // listener is built when either changes. Without these
                                        // keys the field would keep using an outdated limit or
                                        // callback.
                                        MaxLengthValueChangeListener(maxLength, onValueChange)
                                    },
                            modifier = Modifier.fillMaxSize(),
                            textStyle = TextStyle(fontSize = TextSizes.instance.fontSize16),
                            keyboardOptions =
                                    KeyboardOptions(
                                            keyboardType = KeyboardType.Number,
                                            imeAction = imeAction
                                    ),
                            keyboardActions =
                                    KeyboardActions(
                                            onDone = { focusManager.clearFocus() },
                                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                                    )
                    )
                    // The label shows only when value is null, not when it is 0, so a field
                    // holding 0 displays "0" with no label. It is drawn after the text field in
                    // the same Box, so it sits on top of the field at the top-start corner.
                    if (label != null && value == null) {
                        ProvideTextStyle(
                                TextStyle(
                                        color = Color(AppColors.color12.toULong()),
                                        fontSize = TextSizes.instance.fontSize16
                                )
                        ) { label() }
                    }
                }
            },
            title = title,
            errorText = errorText,
    )
}
