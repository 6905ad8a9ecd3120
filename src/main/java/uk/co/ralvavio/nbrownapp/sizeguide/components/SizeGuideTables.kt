package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuide
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideCell
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideNameCell
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideTable
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideUnitSizesCell
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideValueCell
import uk.co.ralvavio.nbrownapp.sizeguide.SizeUnit

/** Every table of a size guide, one under the other. */
@Composable
fun SizeGuideContent(sizeGuide: SizeGuide) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        sizeGuide.categories.forEach { CategoryComposable(it)() }
    }
}

/** One table: its name, a unit switch when it has more than one unit, and its rows in the chosen unit. */
@Composable
fun SizeGuideCategory(category: SizeGuideTable) {
    val unit = remember(category) { mutableStateOf(category.units.first()) }
    Column(Modifier.padding(16.dp)) {
        category.name?.let { Text(it, fontWeight = FontWeight.Bold) }
        if (category.units.size > 1) {
            val setUnit = UnitValueSetter(unit)
            ToggleGroupComposable(category.units) { setUnit(it as SizeUnit) }()
        }
        category.rows.forEach { CellsComposable(it, unit.value.toString())() }
    }
}

/** One row of a table; a cell with sizes per unit shows the size in [unit]. */
@Composable
fun SizeGuideCells(cells: List<SizeGuideCell>, unit: String) {
    Row(Modifier.fillMaxWidth()) {
        cells.forEachIndexed { index, cell ->
            when (cell) {
                is SizeGuideNameCell -> HeaderCellComposable(this, cell.name, index)()
                is SizeGuideValueCell -> ValueCellComposable(this, cell.value)()
                is SizeGuideUnitSizesCell -> ValueCellComposable(this, cell.unitSizes[SizeUnit.fromString(unit)]?.toString().orEmpty())()
            }
        }
    }
}
