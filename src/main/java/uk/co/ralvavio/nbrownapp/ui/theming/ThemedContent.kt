package uk.co.ralvavio.nbrownapp.ui.theming

import android.os.Build
import androidx.compose.foundation.b3_2
import androidx.compose.foundation.text.d3_2
import androidx.compose.foundation.z2_2
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

import compose.ComposeFunctions

/**
 * Wraps content so it sees a default text style in AppColors.color1 and the overscroll value
 * provided here.
 */
internal class ThemedContent(
    private val content: (Composer, Int) -> Unit,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when no input changed and the composer allows skipping
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The group brackets the SDK-dependent read, so both branches keep the same group
            // structure.
            composer.startReplaceableGroup(-114507286)
            // The local is only read on API 34 and above
            val overscroll: z2_2? = if (Build.VERSION.SDK_INT < 34) {
                null
            } else {
                composer.consume(b3_2.a)
            }
            composer.endReplaceableGroup()
            // Trim.None keeps the line-height padding above the first line and below the last.
            // Below API 34, null is provided.
            d3_2.l(
                arrayOf(
                    LocalTextStyle provides TextStyle(
                        color = AppColors.color1,
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.d,
                            trim = LineHeightStyle.Trim.None
                        )
                    ),
                    b3_2.a.b(overscroll)
                ),
                ComposeFunctions.composableLambda(composer, 1424248927, ContentWrapper(content, dirty)),
                composer,
                56
            )
        }
    }
}
