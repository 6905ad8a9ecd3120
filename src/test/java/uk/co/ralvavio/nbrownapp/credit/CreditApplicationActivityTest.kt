package uk.co.ralvavio.nbrownapp.credit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import java.time.LocalDate
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.AppComponent3
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.Address2
import uk.co.ralvavio.nbrownapp.auth.data.AgreementStatus
import uk.co.ralvavio.nbrownapp.auth.data.ArrearsStatus
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount
import uk.co.ralvavio.nbrownapp.auth.data.MarketingOptInStatus
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.StartHarness

/** The credit application as the checkout opens it for a signed-in customer: the app's graph injects it and it starts at step one. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions"],
)
class CreditApplicationActivityTest {
    @get:Rule
    val stub = StubBackendRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signedInCustomerStartsTheApplicationAtStepOne() {
        val graph = StartHarness.app().generatedComponent() as AppComponent3
        (graph.authRepository.get() as AccountStateHolder).accountState.value = LoggedInAccount("AC100001", "JDW", false, false,
            ArrearsStatus.NO_ARREARS, MarketingOptInStatus.values()[0], AgreementStatus.values()[0], "", false, false, false, false,
            LocalDate.of(1985, 4, 12), "Alex", "Taylor", Address2(addressLine1 = "Market Street", town = "Manchester", postcode = "M1 1AA"))

        ActivityScenario.launch(CreditApplicationActivity::class.java).use { scenario ->
            scenario.onActivity { assertNotNull(it.analyticsService) }
            compose.onNodeWithText("Application step 1 of 3").assertExists()
        }
    }
}
