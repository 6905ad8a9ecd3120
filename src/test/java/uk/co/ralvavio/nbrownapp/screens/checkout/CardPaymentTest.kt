package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.FeatureFlags
import billing2.PaymentType
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.laidOut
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

    /**
     * Pay now by card: a new card typed into the card fields as a customer does (the number's digits, which the step groups in
     * fours; the name, expiry month and year, security code), billed to the account's address, then Place order. The form
     * keeps the card for later orders: its save box starts ticked, and [keepCard] false clears it by a tap.
     */
    private fun payByNewCard(payment: PaymentFragment, number: String, keepCard: Boolean = true) {
        payment.binding.paymentMethodSection.payNowSection.headerSection.performClick()
        val card = payment.binding.layoutPaymentCard
        card.cardForm.cardNumberInput.etContent.setText(number)
        (card.sectionFive.nameOnCardInput.root as TextView).setText("Alex Taylor")
        (card.sectionFive.expiryMonthInput.root as TextView).setText("11")
        (card.sectionFive.expiryYearInput.root as TextView).setText("2031")
        (card.sectionFive.cvvInput.root as TextView).setText("123")
        val saveCard = card.sectionPaymentOptions.firstCheckBox
        assertTrue("the save box shows no tick", saveCard.isShown && saveCard.isChecked)
        if (!keepCard) {
            assertEquals(payment.getString(R.string.payment_save_card_details), saveCard.text.toString())
            saveCard.performClick()
            assertFalse(saveCard.isChecked)
            assertEquals(false, payment.viewModel.cardPayment.savedCardOption.isChecked.value)
        }
        card.sectionThree.btnBillAddressYes.performClick()
        placeOrder(payment)
    }

    /** The texts the thank-you page's list shows, row by row. */
    private fun thankYouTexts(checkout: CheckoutActivity): List<String> {
        val list = laidOut((screen(checkout) as CheckoutOrderConfirmationFragment).binding.recyclerView)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The place-order tap: one in two seconds counts, counted from the delivery step's Continue or the last tap (a customer's pause). */
    private fun placeOrder(payment: PaymentFragment) {
        idleUntil { System.currentTimeMillis() - TimerHolder.lastUpdated >= 2000 }
        payment.binding.paymentMethodSection.continueButtonSection.continueButton.performClick()
    }

    @Test
    fun payingByANewCardPlacesTheOrderAndTheThankYouPageListsIt() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        payByNewCard(payment, "4111111111111111")
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutOrderConfirmationFragment)
        assertNotNull(backend.backend.lastOrderNumber())
        assertEquals(backend.backend.lastOrderNumber(), BagUtils.getInstance().orderNumber)

        // The thank-you page lists the order: the confirmation e-mail, its total, where it goes, the card that paid, the dress.
        val shown = thankYouTexts(checkout)
        assertTrue("$shown", "A confirmation email has been sent to sam@example.com" in shown)
        assertTrue("$shown", shown.any { it.startsWith("£") })
        assertTrue("$shown", shown.any { it.contains("Park Row") })
        assertTrue("$shown", "•••• 1111" in shown)
        assertTrue("$shown", "Floral Midi Dress" in shown)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aDeclinedCardPlacesNoOrderAndStaysOnThePaymentStep() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        // The back end declines cards ending 0000.
        payByNewCard(payment, "4111111111170000")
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
        payByNewCard(payment, "5555555555554444")
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        val first = backend.backend.lastOrderNumber()
        assertNotNull(first)
        SignIn.out()

        // The next checkout loads the account's saved cards: the card section shows the saved one, its number and expiry.
        val (nextCheckout, nextPayment) = openPaymentStepSignedIn("sam@example.com", "password2")
        val saved = nextPayment.binding.layoutPaymentCard.sectionFive.tvSavedCardDetails
        idleUntil { saved.text.contains("4444") }
        assertTrue("${saved.text}", saved.text.contains("4444") && saved.text.endsWith("11/31"))
        assertTrue(saved.isShown && !nextPayment.binding.layoutPaymentCard.cardForm.root.isShown)

        // Paying by it asks its CVV only.
        nextPayment.binding.paymentMethodSection.payNowSection.headerSection.performClick()
        placeOrder(nextPayment)
        val card = nextPayment.viewModel.cardPayment
        idleUntil { !card.cardError.cvv.value.isNullOrEmpty() }
        assertTrue(!card.cardError.cvv.value.isNullOrEmpty())
        assertEquals(1, card.numberOfErrors.value)
        assertEquals(first, backend.backend.lastOrderNumber())
        (nextPayment.binding.layoutPaymentCard.sectionFive.cvvInput.root as TextView).setText("123")
        placeOrder(nextPayment)
        idleUntil(30) { screen(nextCheckout) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(nextCheckout)}", screen(nextCheckout) is CheckoutOrderConfirmationFragment)
        assertNotEquals(first, backend.backend.lastOrderNumber())
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aCardPaidForWithTheSaveBoxClearedIsNotOfferedAtTheNextCheckout() {
        val (checkout, payment) = openPaymentStepSignedIn("sam@example.com", "password2")
        payByNewCard(payment, "5555555555554444", keepCard = false)
        idleUntil(30) { screen(checkout) is CheckoutOrderConfirmationFragment }
        assertTrue("${screen(checkout)}", screen(checkout) is CheckoutOrderConfirmationFragment)
        assertNotNull(backend.backend.lastOrderNumber())
        SignIn.out()

        // The next checkout loads the account's saved cards: there are none, so the card section asks for a new card.
        val (_, nextPayment) = openPaymentStepSignedIn("sam@example.com", "password2")
        val card = nextPayment.viewModel.cardPayment
        idleUntil { card.useSavedCardDetails.value == false }
        assertEquals(false, card.useSavedCardDetails.value)
        assertEquals("", card.cardInput.cardToken.value.orEmpty())
        assertFalse(nextPayment.binding.layoutPaymentCard.sectionFive.tvSavedCardDetails.text.contains("4444"))
        assertTrue(nextPayment.binding.layoutPaymentCard.cardForm.root.isShown)
        // The new card's save box is ticked again.
        assertTrue(nextPayment.binding.layoutPaymentCard.sectionPaymentOptions.firstCheckBox.isChecked)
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
