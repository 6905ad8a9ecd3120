/*
 * Renders PdpComponentsColumn with one header, one paragraph, one line break and one key-value
 * row, then checks that each text is on screen. The key-value row must show both its key and its
 * value.
 */
package uk.co.ralvavio.nbrownapp.product

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.HeaderComponent
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.KeyValueRowComponent
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.LineBreakComponent
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.ParagraphComponent
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.PdpComponentsColumn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdpDetailsSheetTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsEachDetailsComponent() {
        compose.setContent {
            // The line break is the only component that shows no text, so it is the one left
            // unchecked below.
            PdpComponentsColumn(listOf(HeaderComponent("Details"), ParagraphComponent("Soft cotton tee."),
                LineBreakComponent.INSTANCE, KeyValueRowComponent("Fabric", "100% cotton")))
        }
        compose.onNodeWithText("Details").assertExists()
        compose.onNodeWithText("Soft cotton tee.").assertExists()
        // The row's key and value are checked separately, so each must be its own text node.
        compose.onNodeWithText("Fabric").assertExists()
        compose.onNodeWithText("100% cotton").assertExists()
    }
}
