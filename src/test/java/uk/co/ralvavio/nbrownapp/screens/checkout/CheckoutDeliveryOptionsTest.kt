package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeliveryType
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.network.StubBackendRule
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.idleUntil
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.laidOut
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSteps.openDeliveryStepWithABag
import uk.co.ralvavio.nbrownapp.start.DeviceShadows
import uk.co.ralvavio.nbrownapp.start.SignIn

/** The delivery step's options beyond the default one, for a signed-in customer (the app sends a guest's delivery choice nowhere). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class, DeviceShadows.PlayStore::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions",
        "com.google.android.play.core.integrity", "uk.co.ralvavio.nbrownapp.screens.checkout"],
)
class CheckoutDeliveryOptionsTest {

    @get:Rule
    val backend = StubBackendRule(8480)

    @After
    fun signOut() = SignIn.out()

    /** Nominated-day delivery is offered only while the remote config switches it on. */
    private fun switchOnNominatedDay() {
        val config = RemoteConfigRepository.getRepository().remoteConfig
        val values = config.all.mapValues { it.value.asString() as Any }.toMutableMap()
        values["feature_nominated_day_delivery"] = true
        val done = config.setDefaultsAsync(values)
        idleUntil { done.isComplete }
    }

    /** A signed-in customer's delivery step with nominated delivery on, laid out down to its nominated option. */
    private fun openDeliveryStepAtTheNominatedOption(): Triple<CheckoutDeliveryFragment, RecyclerView, Int> {
        val (_, delivery) = openDeliveryStepWithABag { SignIn.customer(); switchOnNominatedDay() }
        val options = delivery.binding.promoBox.recyclerView
        idleUntil { delivery.viewModel.deliveryState.deliveryOptions.any { it.deliveryModeCode == DeliveryType.NOM } }
        val position = delivery.viewModel.deliveryState.deliveryOptions.indexOfFirst { it.deliveryModeCode == DeliveryType.NOM }
        idleUntil { laidOut(options).findViewHolderForAdapterPosition(position) != null }
        return Triple(delivery, options, position)
    }

    @Test
    fun choosingANominatedDaySetsTheDeliveryAndItsPrice() {
        val (delivery, options, position) = openDeliveryStepAtTheNominatedOption()

        // The customer taps the nominated option: the sheet lists the days the bag offers; with no day chosen yet the
        // bag keeps its delivery (a nominated delivery is not sent without a date).
        options.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_nominated_day_bottom_sheet) != null }
        assertEquals(DeliveryType.STANDARD, delivery.bagRepository.getCartSummary()?.deliveryType)
        val days = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_nominated_day_bottom_sheet)!!
        idleUntil { laidOut(days).findViewHolderForAdapterPosition(0) != null }
        assertEquals(5, days.adapter?.itemCount)
        days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_nominated_day_child)!!.performClick()

        // The bag now has nominated delivery on the first day at its price, and the total follows.
        val bag = delivery.bagRepository
        idleUntil { bag.getCartSummary()?.deliveryType == DeliveryType.NOM }
        assertEquals(DeliveryType.NOM, bag.getCartSummary()?.deliveryType)
        assertEquals(BigDecimal("6.99"), bag.getCartSummary()?.price)
        assertEquals(delivery.viewModel.deliveryState.deliveryOptions[position].nomDeliveryDates?.first()?.date, bag.getCartSummary()?.deliverySlot?.date)
        idleUntil { delivery.binding.paymentBox.floatingSummaryPayment.text.contains("45.99") }
        assertTrue(delivery.binding.paymentBox.floatingSummaryPayment.text.contains("45.99"))
    }

    @Test
    fun closingTheNominatedDaySheetRecordsTheCloseAndKeepsTheDelivery() {
        val (delivery, options, position) = openDeliveryStepAtTheNominatedOption()

        // The customer opens the nominated-day sheet and closes it with its close button, choosing no day; the events from
        // the close on are recorded.
        options.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_nominated_day_bottom_sheet) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val events = mutableListOf<AnalyticsEvent>()
        val tracker = delivery.analyticsService
        delivery.analyticsService = object : AnalyticsTracker by tracker {
            override fun trackEvent(event: AnalyticsEvent) {
                events += event
                tracker.trackEvent(event)
            }
        }
        sheet.findViewById<View>(R.id.bottomsheet_close_button)!!.performClick()
        idleUntil { !sheet.isShowing }

        // The close is recorded as the nominated-day close interaction, and the bag keeps its delivery.
        assertFalse(sheet.isShowing)
        val interactions = events.filter { it.name == "delivery_interaction" }.map { it.params.getString("Interaction_Value") }
        assertEquals(listOf("Nominated Day Delivery - Closed"), interactions)
        assertEquals(DeliveryType.STANDARD, delivery.bagRepository.getCartSummary()?.deliveryType)
    }
}
