/*
 * Renders one accordion entry as a column: the item's snippet first, then a row holding a
 * read-more link and, only when the item's contentProvider is not null, a download-PDF button. The
 * two click callbacks are given once at construction; on each render they are wrapped in
 * ReadMoreClickAction and DownloadPdfClickAction, which bind this entry's index and item so the
 * caller learns which entry was clicked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow

/**
 * Composable content for individual accordion items
 */
class AccordionItemContent(
    private val onReadMoreClick: (Int, ReadMoreItem) -> Unit,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit
) {
    /**
     * The opt-in is needed because the clickable Surface overload used below is marked
     * experimental in Material.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        index: Int,
        item: ReadMoreItem
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A snippet longer than three lines is cut off with an ellipsis, so every entry's text
            // block stays at most three lines tall.
            Text(
                text = item.snippet,
                fontSize = TextSizes.fontSize12,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Read More link
                Surface(
                    onClick = ReadMoreClickAction(onReadMoreClick, index, item),
                    content = { ReadMoreText() }
                )

                // PDF download button
                if (item.contentProvider != null) {
                    // The 24 dp gap exists only alongside the PDF button, so an item with no
                    // contentProvider shows the read-more link with nothing after it.
                    Spacer(Modifier.width(24.dp))
                    Surface(
                        onClick = DownloadPdfClickAction(onDownloadPdfClick, item),
                        content = { DownloadPdfButtonContent() }
                    )
                }
            }
        }
    }
}
