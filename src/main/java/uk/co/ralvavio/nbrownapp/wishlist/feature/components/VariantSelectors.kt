/*
 * Builds a saved item's two pickers from its full variant list: one list for the first picker and,
 * from the variants sharing the selected colour, a sorted list for the second, each shown by
 * DropDownSelector. A pick from either menu goes to its handler object, which reports to
 * onOptionSelected as a pair of Sku7 values.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * The colour and size pickers of a saved item. A new colour keeps the current size where that colour has it; the
 * sizes offered are those of the current colour.
 */
@Composable
fun VariantSelector(selectedVariant: SkuOption, variants: List<SkuOption>, onOptionSelected: (Sku7, Sku7) -> Unit, modifier: Modifier = Modifier) {
    // distinctBy keeps the first variant for each key, in list order, so an empty variant list
    // gives an empty menu.
    val colours = variants.distinctBy(PrimaryKeySelector.instance)
    // Sizes come only from variants of the selected colour, so a colour with no matching variants
    // leaves the second menu empty.
    val sizes = variants.filter { it.colour == selectedVariant.colour }.distinctBy(SecondaryKeySelector.instance)
        .sortedWith(VariantComparator())
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        DropDownSelectorLambda(VariantType.COLOUR, selectedVariant, colours, SizeColourOptionResolver(variants, onOptionSelected, selectedVariant))()
        DropDownSelectorLambda(VariantType.SIZE, selectedVariant, sizes, OptionChangeHandler(onOptionSelected, selectedVariant))()
    }
}

/** Shows the [dropDownType] value of [preSelected]; a tap lists [selector] to pick from. */
@Composable
fun DropDownSelector(dropDownType: VariantType, preSelected: SkuOption, selector: List<SkuOption>, onItemSelected: (SkuOption) -> Unit) {
    val label: (SkuOption) -> String = { if (dropDownType == VariantType.SIZE) it.size else it.colour }
    // A per-picker open flag kept across recompositions; it starts closed, and any dismissal
    // closes it.
    var expanded by remember { mutableStateOf(false) }
    Box {
        Text(label(preSelected), Modifier.border(1.dp, Color.LightGray).clickable { expanded = true }.padding(8.dp))
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            val onSelected = ItemSelectedListener(onItemSelected)
            // Each entry closes the menu before reporting its option.
            selector.forEach { option ->
                DropdownMenuItem(onClick = { expanded = false; onSelected(option) }) { Text(label(option)) }
            }
        }
    }
}
