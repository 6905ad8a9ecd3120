/*
 * Checks SizeGuideViewModel without a screen: each brand opens on its own guide, and
 * SizeGuideSelectionHandler switches to a named one. An unknown name throws and leaves the state
 * as it was, and every table in SizeGuides keeps its rows as wide as its header row.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import brand.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SizeGuideViewModelTest {

    @Test
    fun opensOnTheBrandsCategoryAndSwitchesToAPickedOne() {
        assertEquals("Menswear", SizeGuideViewModel(Brand.JACAMO).uiState.value.sizeGuide.name)
        val viewModel = SizeGuideViewModel(Brand.SIMPLYBE)
        assertEquals("Womenswear", viewModel.uiState.value.sizeGuide.name)

        SizeGuideSelectionHandler(viewModel).invoke("Footwear")

        val guide = viewModel.uiState.value.sizeGuide
        assertEquals("Footwear", guide.name)
        assertEquals(true, guide.categories.isNotEmpty())
    }

    @Test
    fun everyTableRowHasOneCellPerHeader() {
        for (guide in SizeGuides.categories) for (table in guide.categories) {
            // The first row is taken as the header, and every later row must match its cell count;
            // the message names the guide and table that fail.
            val headers = table.rows.first()
            assertEquals(true, headers.all { it is SizeGuideNameCell })
            for (row in table.rows.drop(1)) assertEquals("${guide.name}/${table.name}", headers.size, row.size)
        }
    }

    @Test
    fun anUnknownCategoryIsRefusedAndTheShownGuideStays() {
        val viewModel = SizeGuideViewModel(Brand.OXENDALES)
        assertThrows(NoSuchElementException::class.java) { viewModel.setSelectedSizeGuide("Hats") }
        assertEquals("Womenswear", viewModel.uiState.value.sizeGuide.name)
    }
}
