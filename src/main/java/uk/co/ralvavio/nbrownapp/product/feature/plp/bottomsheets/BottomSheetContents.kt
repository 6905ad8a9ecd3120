/*
 * Builds the sort-options bottom sheet and its rows. SortOptionsList puts the sort content inside
 * a titled sheet. SortOptionsWithViewModel forwards its list and callback to SortOptionsList.
 * FilterGroupsColumn hosts a LazyColumn whose items come from SortOptionsLazyColumnBuilder.
 * SortOptionRow draws one option as a clickable row. A click hands that option back through the
 * caller's onClick.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import widgets.ViewUtils

@Composable
internal fun SortOptionsList(
    sortOptions: List<uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.SortOption>,
    onClick: (uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.SortOption) -> Unit,
) {
    // The content lambda builds a SortOptionsContentLambda and calls it at once, so the sheet body
    // is composed from the current list and callback each time the sheet composes.
    ViewUtils.TitledBottomSheet(
        title = stringResource(strings.R.string.sort),
        lambda = { SortOptionsContentLambda(
            sortOptions = sortOptions,
            onClick = onClick
        )() }
    )
}
@Composable
internal fun SortOptionsWithViewModel(
    plpViewModel: PlpViewModel,
    sortOptions: List<SearchProductsResponse.SortOption>,
    onClick: (SearchProductsResponse.SortOption) -> Unit) {
    SortOptionsList(
        sortOptions = sortOptions,
        onClick = onClick
    )
}

@Composable
internal fun FilterGroupsColumn(
    list: List<SearchProductsResponse.SortOption>,
    function: (SearchProductsResponse.SortOption) -> Unit,
) {
    // fillMaxSize followed by wrapContentHeight lets the column span the available width while its
    // height shrinks to the list's height, with the list centred horizontally.
    Column(
        modifier = Modifier.fillMaxSize().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(
            content = SortOptionsLazyColumnBuilder(list, function)
        )
    }
}
/**
 * A Material Surface that takes onClick needs the ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SortOptionRow(
    option: uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.SortOption,
    function: (SearchProductsResponse.SortOption) -> Unit,
) {
    // The tick painter is resolved on every composition, whether or not this option ends up
    // showing the tick.
    val tickPainter = painterResource(uk.co.ralvavio.nbrownapp.ui.components.R.drawable.checkbox_tick)
    // Each row is a fixed 56dp high and fills the width, and the whole surface is the click target
    // for the option.
    Surface(
        onClick = SortOptionClickAction(function, option),
        modifier = Modifier.fillMaxWidth().height(56.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = option.name
            // The weights split the row 10 to 1 between the text and the tick. For example, with
            // 330dp of width inside the 16dp padding, the text gets 300dp and the tick 30dp. With
            // no tick, the text takes the whole row.
            Text(
                text = title,
                modifier = Modifier.weight(10f),
                color = Color(uk.co.ralvavio.nbrownapp.ui.theming.AppColors.color6.toULong()),
                fontSize = uk.co.ralvavio.nbrownapp.ui.theming.TextSizes.fontSize16,
                fontWeight = if (option.isSelected) FontWeight.SemiBold else FontWeight.Normal
            )
            // Only a selected option shows the black-tinted tick, matching its semibold text.
            if (option.isSelected) {
                val painter = tickPainter
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.weight(1f),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
        }
    }
}
