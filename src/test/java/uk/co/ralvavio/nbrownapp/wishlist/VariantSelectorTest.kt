/*
 * Drives VariantSelector with two colours and several sizes, recording each change it reports as a
 * pair of old and new Sku7 values. It checks that changing one attribute keeps the other from the
 * current selection.
 */
package uk.co.ralvavio.nbrownapp.wishlist

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.SkuOption
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.VariantSelector

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantSelectorTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Each option's code is chosen per colour and size, so AB12312 is Red 12 and AB12412 is Blue
     * 12.
     */
    private val red12 = SkuOption("Red", "12", Sku7("AB12312"))
    private val red14 = SkuOption("Red", "14", Sku7("AB12314"))
    private val blue10 = SkuOption("Blue", "10", Sku7("AB12410"))
    private val blue12 = SkuOption("Blue", "12", Sku7("AB12412"))
    private val picks = mutableListOf<Pair<String, String>>()

    private fun show() = compose.setContent {
        // The selection passed in stays red12 throughout, so every reported change starts from it.
        VariantSelector(red12, listOf(red12, red14, blue10, blue12), { old, new -> picks += old.value to new.value })
    }

    @Test
    fun aNewColourKeepsTheSizeAndANewSizeKeepsTheColour() {
        show()
        // Only two pairs come from four clicks: clicking the current colour Red or the current
        // size 12 reports nothing. Blue gives Blue 12, and 14 gives Red 14.
        compose.onNodeWithText("Red").performClick()
        compose.onNodeWithText("Blue").performClick()
        compose.onNodeWithText("12").performClick()
        compose.onNodeWithText("14").performClick()
        assertEquals(listOf("AB12312" to "AB12412", "AB12312" to "AB12314"), picks)
    }
}
