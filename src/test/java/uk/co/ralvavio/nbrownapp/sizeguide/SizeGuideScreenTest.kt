/*
 * Renders the size guide screen for the Jacamo brand under Robolectric and drives it as a user
 * would. It checks the opening guide's rows, switches the measurement unit, then picks another
 * category and checks that both the screen and the view model's state follow.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import brand.Brand
import composables.AppTheme
import composables.SizeGuideScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SizeGuideScreenTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheBrandsGuideSwitchesUnitAndCategory() {
        val viewModel = SizeGuideViewModel(Brand.JACAMO)
        compose.setContent { AppTheme { SizeGuideScreen(viewModel) } }

        compose.onNodeWithText("Casual Shirts").assertExists()
        compose.onNodeWithText("91 - 97").assertExists()
        // Several nodes carry this text, and onNodeWithText fails when more than one matches, so
        // the first one is tapped.
        compose.onAllNodesWithText("inch")[0].performClick()
        compose.onNodeWithText("36 - 38").assertExists()

        compose.onNodeWithText("Footwear").performClick()
        compose.onNodeWithText("Standard Fit (Foot Length)").assertExists()
        assertEquals("Footwear", viewModel.uiState.value.sizeGuide.name)
    }
}
