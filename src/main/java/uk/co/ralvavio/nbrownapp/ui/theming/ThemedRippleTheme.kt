/*
 * Supplies a ripple theme built from one fixed colour, using RippleTheme's default colour and
 * alpha formulas with the current light or dark palette; the suppression allows use of RippleTheme
 * APIs deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ThemedRippleTheme(private val color: Color) :
    RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return RippleTheme.defaultRippleColor(color, MaterialTheme.colors.isLight)
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Alpha is derived from a copy of the colour set to 0.75 alpha rather than from the colour
        // itself.
        return RippleTheme.defaultRippleAlpha(color.copy(alpha = 0.75F), MaterialTheme.colors.isLight)
    }
}
