/*
 * Shared base for the make-a-payment screens. When the view is created, the fragment registers
 * with the host activity and watches the payment view model's API results. On resume it re-runs
 * the payment step setup. Once no step is still running, success enables the Google Pay button if
 * the trading titles match and Google Pay is ready, and failure shows a dialog for the first
 * failed step. The confirmation screen skips both the resume refresh and the observers.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.balance.BalancePaymentViewModel
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenCallbacks
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount.ChooseAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount.OtherAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment

abstract class MakeAPaymentFragment : BasePaymentCardFragment(), MainScreenCallbacks {

    /**
     * Scoped to the host activity, so every payment screen shares one instance, while
     * paymentViewModel below belongs to this fragment alone.
     */
    val parentViewModel: PaymentViewModel by activityViewModels()
    val paymentViewModel: BalancePaymentViewModel by viewModels()

    // True until the loaded payment steps have been accepted
    var isInitialLoad = true

    /**
     * Subclasses that show a Google Pay button return its layout here; with the default null, a
     * successful load only clears isInitialLoad and skips all Google Pay setup.
     */
    open val buttonLayout: RelativeLayout? get() = null

    /**
     * Stores the Google Pay amount and its formatted title in the checkout repository, then
     * navigates; if that amount is null, navigation still happens and the repository is left
     * unchanged.
     */
    fun navigateToConfirmation() {
        postActivityEvent(parentViewModel, false)
        paymentViewModel.gpayAmountMyAccount.value?.let { paymentAmount ->
            paymentViewModel.checkoutRepository.apply {
                isDispenserPayment = true
                paymentOrValueAmount = paymentAmount
                // Stays null when the activity or its text formatter is missing.
                depositAmountTitle =
                    nativeMakeAPaymentActivity?.textFormatter?.let { formatter ->
                        formatter.formatPrice(paymentAmount, formatter.currencySymbol)
                    }
            }
        }

        // Navigation is skipped without notice if the fragment is detached or the activity has no
        // navigator.
        nativeMakeAPaymentActivity?.nbNavigator?.let { NavigationController.navigateTo(it, NavDestination.MAKE_A_PAYMENT_CONFIRMATION) }
    }

    /**
     * Null while detached; when attached, the cast throws ClassCastException if the host is any
     * other activity type.
     */
    val nativeMakeAPaymentActivity: NativeMakeAPaymentActivity?
        get() = when {
            activity != null -> activity as NativeMakeAPaymentActivity
            else -> null
        }

    override fun onResume() {
        super.onResume()
        // Refresh the payment steps unless the view model asked to skip this resume once
        if (this !is MakeAPaymentConfirmationFragment) {
            if (!paymentViewModel.skipResumeIfPaymentInProgress) {
                // The flags depend on the screen type. For example, OtherAmountFragment after a
                // successful load passes isCard=false, checkCardinal=false, forceMidInit=true and
                // forceInitCard=false, while PaymentMethodFragment passes forceMidInit=true and
                // forceInitCard=true.
                paymentViewModel.ptCardAuth(
                    forceInit = false,
                    isPayNow = false,
                    isCard = isInitialLoad,
                    isGPay = true,
                    checkCardinal = this is ChooseAmountFragment,
                    forceMidInit = this is ChooseAmountFragment || this is PaymentMethodFragment || this is OtherAmountFragment,
                    forceInitCard = this is PaymentMethodFragment
                )
            } else {
                // Clearing the flag skips only this one resume; the next resume refreshes again.
                paymentViewModel.skipResumeIfPaymentInProgress = false
            }
        }
    }

    override fun refresh() {
        // Called through MainScreenCallbacks and shows the toolbar back button again.
        parentViewModel.shouldHideToolbarBackButton.value = false
    }

    /**
     * The message text is always the general-error text, and only the code passed in varies;
     * postValue lets this be called from a background thread.
     */
    fun postErrorState(errorCode: Int) {
        paymentViewModel.genericErrorEvent.postValue(
            Event(
                SnackbarMessage(TextOrResource(ErrorCode.GENERAL_ERROR.message), errorCode)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh view resets the flag, while a recreated view copies customer details from the
        // checkout repository into the view model and leaves isInitialLoad as it was.
        if (savedInstanceState == null) {
            isInitialLoad = true
        } else {
            paymentViewModel.checkoutRepository.customerDetails?.let { customer ->
                paymentViewModel.customerDetails.value = customer
            }
        }

        // The most recently created payment screen holds this slot on the activity.
        nativeMakeAPaymentActivity?.mainScreenHelper = this

        if (this !is MakeAPaymentConfirmationFragment) {
            // Bound to viewLifecycleOwner, so the observer is removed with the view and is not
            // added twice when the view is recreated.
            paymentViewModel.apiResultsEvent.observe(viewLifecycleOwner, FunctionObserverWrapper { event ->
                (event as Event<*>).getContentIfNotHandled() as Boolean? ?: return@FunctionObserverWrapper

                @Suppress("UNCHECKED_CAST")
                val items = paymentViewModel.apiResults.clone() as LinkedHashMap<Int, MultipleApiResult>
                val pending = items.filter { it.value.status == ApiStatus.IN_PROGRESS }
                // If any step is still IN_PROGRESS, nothing happens here, and a later event
                // repeats the check.
                if (pending.isEmpty()) {
                    val failed = CheckoutUtils.getFailedSortedItems(items)
                    paymentViewModel.isLoading.value = Event(false)

                    // Only when handleInitFailures accepts the result is the load finished and the
                    // button wired.
                    if (paymentViewModel.handleInitFailures(failed, true)) {
                        isInitialLoad = false
                        buttonLayout?.let { btnLayout ->
                            if (paymentViewModel.gPayInitTradingTitleId
                                != paymentViewModel.checkoutRepository.customerDetails?.accountTradingTitleId
                            ) {
                                // On a mismatch the button is left in its current state and only a
                                // log entry is made.
                                paymentViewModel.logTradingTitleMismatch()
                                return@let
                            }

                            paymentViewModel.checkGooglePayReady(nativeMakeAPaymentActivity) { isAvailable ->
                                if (isAvailable) {
                                    // Enabling updates three places: the layout, the view model
                                    // flag and the repository flag; the unavailable branch below
                                    // clears the same three.
                                    btnLayout.isClickable = true
                                    paymentViewModel.paymentBtnEnabled.value = true
                                    paymentViewModel.checkoutRepository.isPayButtonEnabled = true
                                    // The button stays locked while the Google Pay sheet is open, and unlocks if it fails.
                                    btnLayout.setOnClickListener {
                                        paymentViewModel.launchGooglePay(nativeMakeAPaymentActivity, nativeMakeAPaymentActivity?.textFormatter,
                                            { btnLayout.isClickable = false }, { btnLayout.isClickable = true }, true)
                                    }
                                } else {
                                    btnLayout.isClickable = false
                                    paymentViewModel.paymentBtnEnabled.value = false
                                    paymentViewModel.checkoutRepository.isPayButtonEnabled = false
                                    paymentViewModel.logGPayUnavailable()
                                }
                            }
                        }
                    } else {
                        paymentViewModel.isLoading.value = Event(false)
                        // Only the first failed item drives the dialog; any others are not shown.
                        val firstFailed = failed[0]
                        // Built once here and handed to the retry listener below.
                        val retryAction = PaymentStateLambda(paymentViewModel, this@MakeAPaymentFragment)
                        // No dialog is shown when the fragment has no context.
                        context?.let { ctx ->
                            val builder = AlertDialog.Builder(ctx, StyleResources.NBAlertDialog)
                            builder.setTitle(StringResources.something_went_wrong)
                            builder.setMessage(firstFailed.errorMessage)
                            builder.setNegativeButton(
                                StringResources.error_cancel_action,
                            ) { dialog, _ ->
                                dialog.dismiss()
                                // The cancel button and a back-press cancel both pass the failure
                                // to the activity, so it reacts the same way either way.
                                nativeMakeAPaymentActivity?.handleApiFailure(firstFailed)
                            }
                            builder.setOnCancelListener {
                                nativeMakeAPaymentActivity?.handleApiFailure(firstFailed)
                            }
                            // Only network failures can be retried
                            if (firstFailed.errorCode == ErrorCode.NETWORK_ERROR.code) {
                                // Without this button the dialog offers only cancel.
                                builder.setPositiveButton(
                                    StringResources.error_retry_action,
                                    PaymentRetryClickListener(
                                        retryAction,
                                        this@MakeAPaymentFragment,
                                        paymentViewModel,
                                        firstFailed
                                    )
                                )
                            }
                            builder.show()
                        }
                    }
                }
            })

            // Forwards each unhandled snackbar message to the activity-scoped errorState; events
            // already handled yield null and are skipped.
            paymentViewModel.generalErrorEvent.observe(viewLifecycleOwner, FunctionObserverWrapper { event ->
                ((event as Event<*>).getContentIfNotHandled() as SnackbarMessage?)?.let {
                    parentViewModel.errorState.value = Event(it)
                }
            })
        }
    }
}
