package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.DrawableIds
import app.navigation.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import composables.halfButton

@Composable
public fun SortFilterRow(
  onSortClick: () -> Unit,
  changed: Int,
  onFilterClick: () -> Unit
) {
  Row {
    // Weights 1 and 1.5 split the width 40/60, and the spacers below must use the same values.
    halfButton(this, DrawableIds.ic_sort, StringIds.sort, onSortClick, weight = 1f)
    halfButton(this, DrawableIds.ic_filter, StringIds.filter, onFilterClick, weight = 1.5f)
  }
  // Divider row, weighted like the buttons above so the divider sits between them
  Row {
    Spacer(Modifier.weight(1f))
    // The vertical padding adds 8dp above and below, so this row is 56dp tall.
    Divider(modifier = Modifier.padding(vertical = 8.dp).width(1.dp).height(40.dp), color = Color(AppColors.color5.toULong()))
    Spacer(Modifier.weight(1.5f))
  }
}
