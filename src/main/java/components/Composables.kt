/*
 * Wraps the shared button composables with the app's default colours. ElevatedButton and
 * PlainButton take colours as Long and turn them into Compose Color here. GenericButton hands the
 * AppColors values straight to StyledButton.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.components.buttons.ButtonTitle
import uk.co.ralvavio.nbrownapp.ui.components.buttons.ColouredButton
import uk.co.ralvavio.nbrownapp.ui.components.buttons.StyledButton
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/** The buttons the button lambdas in ui/components/buttons repeat. */
object Composables {

    /** A button in the given colours, weight, elevation and border. */
    @Composable
    fun ElevatedButton(
        title: String,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = FontWeight.Medium,
        titleColor: Long = AppColors.color2,
        backgroundColor: Long = AppColors.color1,
        buttonElevation: ButtonElevation? = ButtonDefaults.elevation(),
        icon: Painter? = null,
        borderStroke: BorderStroke? = null,
        onClick: () -> Unit,
    ) {
        // Color(ULong) takes packed colour bits, so toULong passes the Long's bits unchanged
        // rather than converting a number. The defaults use AppColors.color2 for the title and
        // color1 for the fill.
        ColouredButton(
            title, Color(titleColor.toULong()), Color(backgroundColor.toULong()), modifier, icon = icon,
            borderStroke = borderStroke, fontWeight = fontWeight, elevation = buttonElevation, onClick = onClick,
        )
    }

    /** The full-width charcoal button. */
    @Composable
    fun GenericButton(title: String, modifier: Modifier = Modifier, icon: Painter? = null, onClick: () -> Unit) {
        // fillMaxWidth is chained after the caller's modifier, so the button stretches whatever
        // the caller passed. The colour pair is the same one ElevatedButton defaults to.
        StyledButton(title, AppColors.color2, AppColors.color1, modifier.fillMaxWidth(), icon = icon, onClick = onClick)
    }

    /** A button drawn as its title alone, in charcoal. */
    @Composable
    fun PlainButton(title: String, modifier: Modifier = Modifier, icon: Painter? = null, onClick: () -> Unit) {
        // Zero content padding keeps the tap area the size of the title, which is coloured with
        // color1 and has no fill.
        TextButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(0.dp)) {
            ButtonTitle(title, icon = icon, titleColor = Color(AppColors.color1.toULong()))
        }
    }
}
