package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

class CreditRippleTheme {

    /**
     * Every call gives the same colour, the app's text colour, which is the light-theme ripple
     * colour for it.
     */
    fun defaultColor(): Color = Color(AppColors.color1.toULong())

    fun rippleAlpha(): RippleAlpha {
        // Alphas in constructor order are dragged 0.24, focused 0.32, hovered 0.12 and pressed
        // 0.32.
        return RippleAlpha(0.24f, 0.32f, 0.12f, 0.32f)
    }
}
