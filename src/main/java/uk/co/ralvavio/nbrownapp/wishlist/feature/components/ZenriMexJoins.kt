package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

/** One inspiration card holding ZenriMexItemCardContent; a click calls [onClick]. */
@Composable
fun ZenriMexItemCard(item: ZenriMexItem, onClick: () -> Unit) {
    Card(Modifier.width(200.dp).clickable(onClick = onClick)) {
        ZenriMexItemCardContent(item)()
    }
}

/** The inspiration items in a horizontal row (ZenriMexRowContent); a click passes the item's index to [onItemClick]. */
@Composable
fun ZenriMexRow(items: List<ZenriMexItem>, onItemClick: (Int) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = ZenriMexRowContent(items, onItemClick))
}
