/*
 * Sets app-wide composition defaults and then draws the caller's content under them. The default
 * text style gets colour AppColors.color1 and centred, untrimmed line height, so any Text that
 * does not set these itself inherits them. The overscroll setting depends on the API level. The
 * content is drawn through ContentWrapper, which calls it unchanged.
 */
package uk.co.ralvavio.nbrownapp.ui.theming

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

internal class ThemedContent(
    private val content: @Composable () -> Unit,
    private val dirty: Int,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // Below API 34 overscroll is switched off; from 34 on the platform's own is kept.
        val overscroll = if (Build.VERSION.SDK_INT < 34) null else LocalOverscrollConfiguration.current
        CompositionLocalProvider(
            LocalTextStyle provides TextStyle(
                color = Color(AppColors.color1.toULong()),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            ),
            LocalOverscrollConfiguration provides overscroll
        ) {
            // Only content composed inside this block reads the provided values; anything outside
            // keeps the outer defaults.
            ContentWrapper(content, dirty)()
        }
    }
}
