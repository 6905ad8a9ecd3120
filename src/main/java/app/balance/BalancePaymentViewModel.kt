/*
 * Keeps the balance-payment screen's selection, info-box, other-amount and clickability state in a
 * SavedStateHandle so it can be restored when the screen is rebuilt. Each LiveData starts from the
 * value saved under its key, or from its default when the key is absent. trackPaymentState first
 * lets the base class save its own state, then writes both balances and the current value of every
 * LiveData back under the same keys. refreshPaymentState separately copies Google Pay details from
 * checkoutRepository when the feature flag is on.
 */
package app.balance

import androidx.lifecycle.SavedStateHandle
import app.config.FeatureFlags
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

class BalancePaymentViewModel(savedState: SavedStateHandle) : PaymentBaseViewModel(savedState) {

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Plain var rather than LiveData, so a change reaches savedState only when trackPaymentState
     * runs; starts at zero when nothing was saved.
     */
    var minimumBalance: BigDecimal = savedState.get("minimumBalance") ?: BigDecimal.ZERO
    var currentBalance: BigDecimal = savedState.get("currentBalance") ?: BigDecimal.ZERO

    // Stored in ViewModel to handle screen rotation or App lifecycle changes
    val minimumPaymentSelected = savedState.getLiveData("isMinimumPaymentSelected", false)
    val currentBalancePaymentSelected = savedState.getLiveData("isCurrentBalancePaymentSelected", false)

    val warningInfoBoxVisible = savedState.getLiveData("showWarningInfoBox", false)
    val greenInfoBoxVisible = savedState.getLiveData("showGreenInfoBox", false)

    /**
     * Null means no other amount has been entered yet.
     */
    val otherAmountObserver = savedState.getLiveData<Double?>("otherAmountObserver", null)
    val otherAmountContinueBtnVisible = savedState.getLiveData("otherAmountContinueBtnVisibleObserver", false)

    val paymentsUpToDate = savedState.getLiveData("paymentsUpToDateObserver", false)

    val currentBalanceClickable = savedState.getLiveData("currentBalanceClickableObserver", true)
    val minBalanceClickable = savedState.getLiveData("minBalanceClickableObserver", true)

    val greenInfoBoxText = savedState.getLiveData("greenInfoBoxText", "")

    override fun trackPaymentState() {
        super.trackPaymentState()
        // Each key here must match the key read above, or the restored value falls back to its
        // default.
        savedState["minimumBalance"] = minimumBalance
        savedState["currentBalance"] = currentBalance

        savedState["isMinimumPaymentSelected"] = minimumPaymentSelected.value
        savedState["isCurrentBalancePaymentSelected"] = currentBalancePaymentSelected.value

        savedState["showWarningInfoBox"] = warningInfoBoxVisible.value
        savedState["showGreenInfoBox"] = greenInfoBoxVisible.value

        savedState["otherAmountObserver"] = otherAmountObserver.value
        savedState["otherAmountContinueBtnVisibleObserver"] = otherAmountContinueBtnVisible.value

        savedState["paymentsUpToDateObserver"] = paymentsUpToDate.value
        savedState["currentBalanceClickableObserver"] = currentBalanceClickable.value
        savedState["minBalanceClickableObserver"] = minBalanceClickable.value

        savedState["greenInfoBoxText"] = greenInfoBoxText.value
    }

    /**
     * Copies the Google Pay payment details from the checkout repository into this view model
     * when the feature is enabled.
     */
    fun refreshPaymentState() {
        if (FeatureFlags.isGooglePayEnabled()) {
            with(checkoutRepository) {
                midDetailsResponse.value = midDetails
                // A null trading title id is stored as an empty string.
                gPayInitTradingTitleId = midTradingTitleId ?: ""
                // Availability comes from the authorised flag of the shared PaymentSession
                // instance.
                isGPayAvailable.value = checkout.payment.PaymentSession.getInstance().authorised
            }
        }
    }
}
