/*
 * Draws the product details sheet as a lazy list whose rows come from PdpComponentLazyListLambda
 * over the given components. Title, Paragraph and KeyValueRow are three fixed text row styles: a
 * bold 18 sp heading, 14 sp body text, and a name and value pair.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/** The product details sheet: one row per component, in order. */
@Composable
fun PdpComponentsColumn(pdpComponents: List<PdpComponent>) {
    // LazyColumn composes only the rows on screen. The 16 dp horizontal padding applies to every
    // row the lambda adds.
    LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = PdpComponentLazyListLambda(pdpComponents))
}

@Composable
fun Title(header: String) {
    // It gets more vertical padding (8 dp) than paragraphs and rows (4 dp), so headings stand
    // apart from the text under them.
    Text(header, Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, fontSize = TextSizes.fontSize18)
}

@Composable
fun Paragraph(paragraphText: String) {
    Text(paragraphText, Modifier.padding(vertical = 4.dp), fontSize = TextSizes.fontSize14)
}

@Composable
fun KeyValueRow(rowName: String, rowValue: String) {
    // SpaceBetween pins the bold name to the start and the value to the end of the full-width row.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(rowName, fontWeight = FontWeight.Bold, fontSize = TextSizes.fontSize14)
        Text(rowValue, fontSize = TextSizes.fontSize14)
    }
}
