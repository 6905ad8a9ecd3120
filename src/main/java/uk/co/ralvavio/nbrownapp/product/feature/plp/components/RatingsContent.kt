package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

@Composable
public fun RatingsContent(ratings: Float, showMoreColor: Boolean, changed: Int) {
  // The lowest bit of changed is set before the flags are passed on.
  d3_2.v0(ratings, showMoreColor, updateChangedFlags(changed or 0b1))
}
