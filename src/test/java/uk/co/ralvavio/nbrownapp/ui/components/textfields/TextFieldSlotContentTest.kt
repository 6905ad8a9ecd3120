package uk.co.ralvavio.nbrownapp.ui.components.textfields

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationCard
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType

/** Title and label content classes render when Compose calls them through a card's slots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldSlotContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun titleAndLabelContentShowInsideACard() {
        compose.setContent {
            NotificationCard(
                type = NotificationType.ERROR,
                title = { TextFieldTitleContent { Text("Home address") }() },
                body = { TextFieldLabelContent { Text("Postcode") }() },
            )
        }
        compose.onNodeWithText("Home address").assertExists()
        compose.onNodeWithText("Postcode").assertExists()
    }
}
