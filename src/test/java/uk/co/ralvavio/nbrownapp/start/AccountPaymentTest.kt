package uk.co.ralvavio.nbrownapp.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount.OtherAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment
import uk.co.ralvavio.nbrownapp.start.StartHarness.main
import uk.co.ralvavio.nbrownapp.start.StartHarness.visibleTexts

/** A signed-in customer pays onto their credit account by card from the account tab's Make a payment. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.myAccount"],
)
class AccountPaymentTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    /** From the launcher the customer signs in, opens the account tab and taps Make a payment, which opens on the balance. */
    private fun openMakeAPayment(): NativeMakeAPaymentActivity {
        StartHarness.start()
        StartHarness.idleUntil { CmsContentRepositoryProvider.getInstance().contentReady.value != null }
        SignIn.customer()
        StartHarness.recordCrashes()
        shadowOf(main).clickMenuItem(R.id.btn_account_icon)
        StartHarness.tap("Make a payment")
        val payment = StartHarness.open(NativeMakeAPaymentActivity::class.java, shadowOf(main).nextStartedActivity!!)
        idle { visibleTexts(payment.window.decorView).any { it.contains("120.50") } }
        return payment
    }

    /** Lets the app work until [done], for up to [seconds]; a background crash fails the test. */
    private fun idle(seconds: Int = 15, done: () -> Boolean) = StartHarness.idleUntil(seconds) {
        StartHarness.crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
        done()
    }

    /** A user's tap: on the view or the nearest parent that takes taps. */
    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue("$view takes no tap", v!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<View>(R.id.layoutPaymentCard)!!.findViewById<View>(R.id.sectionFive)!!.findViewById<TextView>(id)!!.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The payment's page of type [T], when it is open. */
    private inline fun <reified T> page(payment: NativeMakeAPaymentActivity) = payment.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<T>().firstOrNull()

    /**
     * The card page asks for the saved cards (this customer has none, so it opens on a new card's form) and for the
     * customer's details, whose email and address the payment sends: once its spinner has gone, the card pays on the review sheet.
     */
    private fun payByANewCard(payment: NativeMakeAPaymentActivity) {
        idle { page<PaymentMethodFragment>(payment)?.paymentViewModel?.cardPayment?.useSavedCardDetails?.value == false && payment.viewModel.isLoading.value == false }
        type(payment, R.id.etContent, "4111111111111111")
        type(payment, R.id.nameOnCardInput, "Alex Smith")
        type(payment, R.id.expiryMonthInput, "12")
        type(payment, R.id.expiryYearInput, "2030")
        type(payment, R.id.cvvInput, "123")
        click(payment.findViewById<View>(R.id.btnBillAddressYes)!!)
        click(payment.findViewById<View>(R.id.positiveButton)!!)
        // The review sheet: confirm pays the amount by card; the card is authorised onto the account.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("no review sheet; screen: ${visibleTexts(payment.window.decorView)}", sheet != null && sheet.isShowing)
        assertEquals("AC100001", sheet.findViewById<TextView>(R.id.tv_account_number)!!.text.toString())
        click(sheet.findViewById<View>(R.id.btn_confirm_and_pay)!!)
        idle(30) { visibleTexts(payment.window.decorView).any { it.startsWith("Your payment of") } }
    }

    /** Other amount opens; once the credit details have come and its spinner has gone, [amount] is typed into it. */
    private fun typeAnOtherAmount(payment: NativeMakeAPaymentActivity, amount: String): OtherAmountFragment {
        click(payment.findViewById<View>(R.id.section_three)!!)
        idle { page<OtherAmountFragment>(payment)?.let { it.paymentViewModel.currentBalance.signum() == 1 && !it.binding.progress.isShown } == true }
        val page = page<OtherAmountFragment>(payment)!!
        page.binding.editText.setText(amount)
        // The amount is checked once the typing has paused for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page
    }

    @Test
    fun payingAnOtherAmountByCardGoesOnToTheCardPageAndTheConfirmation() {
        val payment = openMakeAPayment()
        val screen = { visibleTexts(payment.window.decorView) }
        // 40 of the 120.50 owed: the header shows what will be left, and Continue opens the review sheet.
        val page = typeAnOtherAmount(payment, "40")
        assertTrue(page.binding.headerBar.title.text.toString(), page.binding.headerBar.title.text.endsWith("80.50"))
        assertTrue(page.binding.headerBar.rightButton.isShown)
        click(page.binding.headerBar.rightButton)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("no confirmation sheet; screen: ${screen()}", sheet != null && sheet.isShowing)
        click(sheet.findViewById<View>(R.id.btn_continue_make_a_payment)!!)
        // The sheet's Continue goes on to the card page, which names the amount; the card pays it.
        idle { payment.findViewById<View>(R.id.positiveButton)?.isShown == true }
        assertTrue(screen().toString(), screen().contains("£40"))
        payByANewCard(payment)
        assertTrue(screen().toString(), screen().any { it.startsWith("Your payment of £40") })
    }

    @Test
    fun anOtherAmountOfNothingOrMoreThanTheBalanceHasNoContinue() {
        val payment = openMakeAPayment()
        // More than the 120.50 owed: the footer says so and there is no Continue.
        val page = typeAnOtherAmount(payment, "130")
        assertEquals(payment.getString(R.string.more_than_max_payment_desc), page.binding.footerBar.text.toString())
        assertFalse(page.binding.headerBar.rightButton.isShown)
        // Nothing to pay: no footer and no Continue.
        page.binding.editText.setText("0")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(page.binding.footerBar.root.isShown)
        assertFalse(page.binding.headerBar.rightButton.isShown)
    }

    @Test
    fun typingOverTheSelectedPenceReplacesThem() {
        val payment = openMakeAPayment()
        val page = typeAnOtherAmount(payment, "40.55")
        // The keyboard puts what is typed in place of the selected "55".
        page.binding.editText.text!!.replace(3, 5, "6")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("40.6", page.binding.editText.text.toString())
        assertTrue(page.binding.headerBar.title.text.toString(), page.binding.headerBar.title.text.endsWith("79.90"))
        // Continue: the amount to pay is the one typed, not a double's binary expansion.
        click(page.binding.headerBar.rightButton)
        assertEquals(BigDecimal("40.6"), page.paymentViewModel.checkoutRepository.amountValue)
    }

    @Test
    fun payingTheMinimumByCardLowersTheAccountsBalance() {
        val payment = openMakeAPayment()
        val screen = { visibleTexts(payment.window.decorView) }
        // The minimum payment (5% of 120.50), then on to the card page, which names the amount to pay.
        click(payment.findViewById<View>(R.id.section_one)!!)
        assertTrue(payment.findViewById<View>(R.id.section_one)!!.isSelected && !payment.findViewById<View>(R.id.section_two)!!.isSelected)
        click(payment.findViewById<View>(R.id.summary_button)!!)
        idle { payment.findViewById<View>(R.id.positiveButton)?.isShown == true }
        assertTrue(screen().toString(), screen().any { it.contains("6.03") })
        payByANewCard(payment)
        assertTrue(screen().toString(), screen().contains("Your payment of £6.03"))
        // The account's balance is what it was less the payment: Make a payment opens on it.
        payment.finish()
        val again = openMakeAPayment()
        assertTrue(visibleTexts(again.window.decorView).toString(), visibleTexts(again.window.decorView).any { it.contains("114.47") })
    }
}
