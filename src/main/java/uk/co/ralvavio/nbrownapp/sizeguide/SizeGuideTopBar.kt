/*
 * Draws the size guide header row across the full width, with both items centred vertically. It
 * shows a close icon, which finishes the given activity when tapped, followed by the localized
 * screen title.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.Spacing
import uk.co.ralvavio.nbrownapp.ui.theming.StringResources
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@Composable
fun SizeGuideTopBar(activity: Activity?) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // With a null activity the icon can still be tapped, but the safe call means nothing
        // happens.
        Icon(
            Icons.Default.Close,
            contentDescription = stringResource(StringResources.close_button_description),
            modifier = Modifier
                .padding(horizontal = Spacing.spacingMedium.dp)
                .clickable {
                    // Close the activity
                    activity?.finish()
                }
        )
        // The title sits straight after the padded icon, with no trailing spacing or actions.
        Text(text = stringResource(id = StringResources.size_guide), fontSize = TextSizes.fontSize18)
    }
}
