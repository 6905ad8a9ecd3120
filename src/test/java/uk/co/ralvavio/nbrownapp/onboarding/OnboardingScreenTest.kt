package uk.co.ralvavio.nbrownapp.onboarding

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import com.ramcosta.composedestinations.navigation.DestinationsNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItemsScreen
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun pagesMoveOnAndBackAndTheLastOneClosesTheScreen() {
        val items = OnboardingViewModel(BuildConfigServiceImpl(Brand.SIMPLYBE, BuildConfigValues(false, "1.0", 1)), compose.activity).items
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "pages") {
                composable("pages") { OnboardingItemsScreen(DestinationsNavController(nav, it), items, false) }
            }
        }
        compose.onNodeWithText(items[0].title).assertExists()
        compose.onNodeWithText("Onboarding next").performClick()
        compose.onNodeWithText(items[1].title).assertExists()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(items[0].title).assertExists()

        repeat(items.size - 1) { compose.onNodeWithText("Onboarding next").performClick() }
        compose.onNodeWithText(items.last().title).assertExists()
        assertEquals(false, compose.activity.isFinishing)
        compose.onNodeWithText("Onboarding next").performClick()
        assertEquals(true, compose.activity.isFinishing)
    }
}
