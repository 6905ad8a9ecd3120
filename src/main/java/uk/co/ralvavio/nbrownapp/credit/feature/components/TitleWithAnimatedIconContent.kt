/*
 * Draws a section header row: a bold title taking the free width, a 16dp gap, then an animated
 * vector icon whose animation target follows the expanded flag, so toggling it plays the icon
 * forward or back.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * The expanded flag arrives as State and is read through value below, so a change recomposes this
 * header and retargets the icon.
 */
@Composable
fun TitleWithAnimatedIconContent(
    title: String,
    icon: AnimatedImageVector,
    isExpanded: State<Boolean>
) {
    Row(
        modifier = Modifier.padding(16.dp)
    ) {

        // Weighted children are measured after the spacer and icon, so a long title wraps rather
        // than pushing the icon off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = TextSizes.fontSize18,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The icon animates to its end state while the section is expanded
        Image(
            painter = rememberAnimatedVectorPainter(
                animatedImageVector = icon,
                atEnd = isExpanded.value
            ),
            contentDescription = null
        )
    }
}
