/*
 * Handles one of two clicks, chosen by which constructor built the listener: switching checkout to
 * home delivery, or the account screen's sign-in/sign-out button. The private kind records which
 * constructor was used, and `onClick` casts `target` back to the matching fragment type, so the
 * two always agree.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import analytics.AnalyticsProvider
import android.view.View
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryOption
import uk.co.ralvavio.nbrownapp.screens.base.BaseFragment
import uk.co.ralvavio.nbrownapp.screens.myAccount.AccountFragment

class SelectionClickListener : View.OnClickListener {
    private enum class Kind {
        DELIVERY, SIGN_OUT
    }

    private val kind: Kind
    val enabled: Boolean
    val target: BaseFragment

    /**
     * For delivery, `enabled` is forwarded to `loadDeliveryOptions`. For the account button, true
     * signs out and false opens login.
     */
    constructor(target: CheckoutDeliveryFragment, enabled: Boolean) {
        this.kind = Kind.DELIVERY
        this.target = target
        this.enabled = enabled
    }

    constructor(target: AccountFragment, enabled: Boolean) {
        this.kind = Kind.SIGN_OUT
        this.enabled = enabled
        this.target = target
    }

    override fun onClick(view: View) {
        when (kind) {
            Kind.DELIVERY -> {
                val fragment = target as CheckoutDeliveryFragment

                // Delivery is selected and click-and-collect cleared before the options check, so
                // the reload sees the new mode.
                fragment.viewModel.selectDelivery()
                fragment.viewModel.isClickAndCollect.value = false

                val viewModel = fragment.viewModel

                // Reload delivery options only when none is selected yet and a date is set
                if (viewModel.deliveryState.deliveryOptions.none { it.selected }) {
                    (viewModel.deliveryState.selectedDate)?.let {
                        fragment.loadDeliveryOptions(enabled)
                    }
                }

                // Totals and error boxes are refreshed after every switch, whether or not options
                // were reloaded.
                fragment.updateTotalPrice()
                fragment.clearErrorBoxes()
                fragment.analyticsService.trackEvent(DeliveryInteractionEvent(DeliveryOption.DELIVERY_METHOD_DELIVERY))
            }

            Kind.SIGN_OUT -> {
                val fragment = target as AccountFragment

                if (enabled) {
                    fragment.loginUserHelper.signOut(fragment.context)
                    val tracker = AnalyticsProvider.getInstance()
                    val bundleBuilder = ParametersBuilder()
                    // Each branch logs a Firebase event with an empty parameter bundle. Sign-out
                    // logs after calling `signOut`, while sign-in logs before opening login, which
                    // is skipped if there is no main activity or navigator.
                    Firebase.analytics.logEvent("click_sign_out", bundleBuilder.bundle)
                } else {
                    val tracker = AnalyticsProvider.getInstance()
                    val bundleBuilder = ParametersBuilder()
                    Firebase.analytics.logEvent("click_sign_in", bundleBuilder.bundle)
                    fragment.mainActivity?.nbNavigator?.openLogin(null)
                }
            }
        }
    }
}
