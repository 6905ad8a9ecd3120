/*
 * Lays out one ZenriMexItem as a card body: its image on top, then a padded column with the title
 * and subtitle. Invoking the object inside composition emits this layout, and it keeps no state
 * beyond the item it was built with.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem
import uk.co.ralvavio.nbrownapp.ui.components.images.UrlImage
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

class ZenriMexItemCardContent(
    private val item: ZenriMexItem
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is fixed at 280dp tall, and the title doubles as its content description
            // for accessibility.
            UrlImage(
                url = item.imageUrl,
                contentDescription = item.title,
                modifier = Modifier.height(280.dp)
            )
            
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Shared by title and subtitle, so only the bold weight sets the title apart.
                val fontSize = TextSizes.fontSize16
                // A single line with an ellipsis keeps the title row the same height on every
                // card.
                Text(
                    text = item.title,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                
                // With minLines and maxLines both 3, every subtitle takes exactly three lines of
                // height, so a short subtitle still fills the space and a long one is cut with an
                // ellipsis.
                Text(
                    text = item.subtitle,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 3
                )
            }
        }
    }
}
