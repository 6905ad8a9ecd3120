package uk.co.ralvavio.nbrownapp.screens.checkout

import android.widget.TextView
import app.config.FeatureFlags
import billing2.PaymentType
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openPaymentStepSignedIn
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.screen
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn
import uk.co.ralvavio.nbrownapp.start.StartHarness
import uk.co.ralvavio.nbrownapp.start.StartHarness.crashes

/** The payment step paid by a new card: the card is tokenised, authenticated and authorised, and the order placed. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class CardPaymentTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    /** Pay now by card, a new card typed in (the form's fields as its binding fills them), billed to the account's address; [save] keeps it for later orders. */
    private fun payByNewCard(payment: PaymentFragment, number: String, save: Boolean = false) {
        val methods = payment.binding.paymentMethodSection
        methods.payNowSection.headerSection.performClick()
        payment.onCardOptionSelected(true)
        val card = payment.viewModel.cardPayment
        card.useSavedCardDetails.value = false
        card.useSavedBillAddress.value = false
        card.savedCardOption.isChecked.value = save
        card.dpmOption.isChecked.value = true
        card.cardInput.cardToken.value = ""
        card.cardInput.cardNumber.value = number
        card.cardInput.nameOnCard.value = "Sam Jones"
        card.cardInput.expiryMonth.value = "12"
        card.cardInput.expiryYear.value = "2030"
        card.cardInput.cvv.value = "123"
        card.billEqualDefaultAddressYes.value = true
        card.licenceCheckbox.value = true
        placeOrder(payment)
    }

    /** The place-order tap: one in two seconds counts, counted from the delivery step's Continue or the last tap (a customer's pause). */
    private fun placeOrder(payment: PaymentFragment) {
        idleUntil { System.currentTimeMillis() - TimerHolder.lastUpdated >= 2000 }
        payment.binding.paymentMethodSection.continueButtonSection.continueButton.performClick()
    }

    @Test
    fun payingByANewCardPlacesTheOrder() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        payByNewCard(payment, "4111 1111 1111 1111")
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutOrderConfirmationFragment)
        assertNotNull(backend.backend.lastOrderNumber())
        assertEquals(backend.backend.lastOrderNumber(), BagUtils.getInstance().orderNumber)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aDeclinedCardPlacesNoOrderAndStaysOnThePaymentStep() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        // The back end declines cards ending 0000.
        payByNewCard(payment, "4111 1111 1117 0000")
        idleUntil(10) { payment.viewModel.isLoading.value?.peekContent() == false }
        assertTrue("${screen(checkout)}", screen(checkout) is PaymentFragment)
        assertEquals(null, backend.backend.lastOrderNumber())
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aFailedCreditRefreshShowsItsDialogWhileThePaymentErrorBoxShows() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        // The customer's session is revoked on the server, so the credit-details refresh that a change to credit starts is
        // refused; the payment step's apiFailEvent observer shows that failure in a dialog while its error box shows.
        val token = ConfigService.getInstance(payment.requireContext()).getCurrent().accessToken!!
        val revoke = URL(backend.backend.baseUrl() + "auth/realms/shop/protocol/openid-connect/revoke").openConnection() as HttpURLConnection
        revoke.requestMethod = "POST"
        revoke.doOutput = true
        revoke.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        revoke.outputStream.use { it.write(("token=" + URLEncoder.encode(token, "UTF-8")).toByteArray()) }
        assertEquals(200, revoke.responseCode)
        payment.viewModel.isErrorBoxVisible.value = true
        payment.viewModel.setCashCreditIndicator(PaymentType.CONVERT_TO_CREDIT)
        idleUntil(20) { payment.viewModel.apiFailEvent.value != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        val failure = payment.viewModel.apiFailEvent.value!!.peekContent()
        assertEquals(PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal, failure.eventEnum)
        assertEquals(failure.errorMessage, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue("${screen(checkout)}", screen(checkout) is PaymentFragment)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aCardSavedByAnEarlierOrderIsOfferedAndPaysOnceItsCvvIsGiven() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        payByNewCard(payment, "5555 5555 5555 4444", save = true)
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        val first = backend.backend.lastOrderNumber()
        assertNotNull(first)
        SignIn.out()

        // The next checkout loads the account's saved cards: the card form holds the saved one, its number and expiry.
        val (checkout2, payment2) = openPaymentStepSignedIn("sam@example.com", "password2")
        val card = payment2.viewModel.cardPayment
        idleUntil { card.useSavedCardDetails.value == true && !card.cardInput.cardToken.value.isNullOrEmpty() }
        assertTrue("${card.savedCardDetails.value}", card.savedCardDetails.value!!.contains("4444") && card.savedCardDetails.value!!.endsWith("12/30"))
        assertEquals(false, card.needInputExpiryDate.value)

        // Paying by it asks its CVV only.
        payment2.binding.paymentMethodSection.payNowSection.headerSection.performClick()
        payment2.onCardOptionSelected(true)
        card.licenceCheckbox.value = true
        placeOrder(payment2)
        idleUntil { !card.cardError.cvv.value.isNullOrEmpty() }
        assertTrue(!card.cardError.cvv.value.isNullOrEmpty())
        assertEquals(1, card.numberOfErrors.value)
        assertEquals(first, backend.backend.lastOrderNumber())
        card.cardInput.cvv.value = "123"
        placeOrder(payment2)
        idleUntil(30) { screen(checkout2) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(checkout2)}", screen(checkout2) is CheckoutOrderConfirmationFragment)
        assertNotEquals(first, backend.backend.lastOrderNumber())
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun withGooglePayOnButNoWalletThePaymentStepOffersTheCard() {
        // Google Pay is switched on in the console; this device has no wallet (the stand-in answers not ready).
        val (_, payment) = openPaymentStepSignedIn("sam@example.com", "password2") {
            StartHarness.remoteConfig("google_pay_enabled" to "true")
            idleUntil { FeatureFlags.isGooglePayEnabled() }
        }
        try {
            val viewModel = payment.viewModel
            idleUntil { viewModel.isGPayAvailable.value != null }
            assertEquals(false, viewModel.isGPayAvailable.value)
            // Pay now's option is the card, not Google Pay.
            assertEquals(true, viewModel.cardPayment.optionsCardSelected.value)
            assertEquals(false, viewModel.cardPayment.optionsGPaySelected.value)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            StartHarness.remoteConfig()
        }
    }
}
