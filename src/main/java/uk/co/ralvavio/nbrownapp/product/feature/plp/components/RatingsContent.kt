package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringIds
import uk.co.ralvavio.nbrownapp.ui.components.starrating.StarRating
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/** A product tile's ratings row: the stars of [ratings], then a note when the product comes in more colours. */
@Composable
public fun RatingsContent(ratings: Float, showMoreColor: Boolean) {
  Column {
    StarRating(ratings, 14f)
    if (showMoreColor) {
      Text(stringResource(StringIds.more_colour_available), fontSize = TextSizes.fontSize12)
    }
  }
}
