/*
 * Reacts to a settled set of payment-page API calls, held in the view model as results keyed by
 * PaymentInitAction ordinal. If a session-details or profile transaction is among them, it either
 * continues the chosen payment method or shows the first failure. Otherwise, when
 * shouldProceedAfterFailures allows, it resets the page state, checks Google Pay readiness and
 * posts a credit-offer state built from the customer details. If that is not allowed, it shows the
 * first failure with a refresh action.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.config.FeatureFlags
import app.status.MultipleApiResult
import app.status.StatusUtil
import app.ui.components.TextOrResource
import billing2.PaymentType
import credit2.CreditUpsellType
import ui.message.ApiError
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.checkout.ArrearsCheckoutType
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentMethod

internal class MultiApiResultHandler(private val paymentFragment: PaymentFragment) :
  Function1<Event<Boolean?>, Unit> {
  override fun invoke(booleanEvent: Event<Boolean?>) {
    // A null event content ends the call at once.
    val shouldProceedIfNoPendingTxs: Boolean = booleanEvent.getContent()?:return
    run {
      val tmxNextStep = paymentFragment.viewModel.tmxNextStep
      val multipleApiResults =
        paymentFragment.viewModel.multipleApiResults.clone() as LinkedHashMap<Int, MultipleApiResult>
      val multipleApiPendingResults = multipleApiResults
          .filterValues {
            StatusUtil.isPending(it.status)
          }

      // While any result is still pending, this call does nothing.
      if (multipleApiPendingResults.isEmpty()) {
        // no pending transactions left
        val failedSortedItems = CheckoutUtils.getFailedSortedItems(multipleApiResults)
        // Keys are enum ordinals, so these checks match only when results were stored under
        // PaymentInitAction ordinals.
        val needsUi: Boolean =
          (multipleApiResults.containsKey(PaymentInitAction.TX_SC_UPDATE_SESSION_DETAILS.ordinal)
              || multipleApiResults.containsKey(PaymentInitAction.TX_PROFILE.ordinal))
        if (needsUi) {
          if (failedSortedItems.isEmpty()) {
            // Any other next step, including null, leaves the loading state unchanged.
            when (tmxNextStep) {
              PaymentMethod.Credit -> paymentFragment.viewModel.payViaCredit()
              PaymentMethod.GPay -> {
                paymentFragment.viewModel.digitalAuthPayment(paymentFragment.viewModel.paymentRepository.getPlaceOrderPayment()?.getDigitalAuthRequest())
              }

              PaymentMethod.Card -> paymentFragment.viewModel.ptGenFlexKey()
              else -> {}
            }
          } else {
            paymentFragment.viewModel.isCreditOnlyInProgress = false
            paymentFragment.viewModel.isLoading.value = Event(false)
            // The list is non-empty here, so its first entry, in getFailedSortedItems order,
            // decides what the user sees.
            val apiError: ApiError = failedSortedItems.get(0)
            // Errors that neither close the page nor go back on cancel appear as a snackbar; all
            // others use the error dialog.
            if (!apiError.closePageWhenCancel && !apiError.backWhenCancel) {
              paymentFragment.viewModel.genericErrorEvent.postValue(
                Event(
                  SnackbarMessage(
                    TextOrResource(apiError.errorMessage),
                    apiError.errorCode
                  )
                )
              )
            } else {
              paymentFragment.showErrorDialog(apiError, null)
            }
          }
        } else if (PaymentBaseViewModel.shouldProceedAfterFailures(
            paymentFragment.viewModel, failedSortedItems, false
          )
        ) {
          // refresh page state
          paymentFragment.viewModel.isLoading.value = Event(false)
          // Clears the fragment's reload flags now that the results have settled without blocking
          // failures.
          paymentFragment.isInitialLoad = false
          paymentFragment.hasPendingUpdate = false
          paymentFragment.shouldRefreshOnResume = false
          paymentFragment.viewModel.paymentBtnEnabled.value = true

          paymentFragment.updatePriceLabel()
          paymentFragment.bindSecondaryActions() // ensure secondary actions are bound
          if (FeatureFlags.isGooglePayEnabled()) {
            val customerDetails = paymentFragment.viewModel.customerDetailsLiveData.value
            // Google Pay readiness is checked only when the trading title used at its
            // initialisation equals the customer's current one; otherwise the mismatch is logged.
            // With null customer details, the comparison is against null.
            if (paymentFragment.viewModel.gPayInitTradingTitleId == customerDetails?.getAccountTradingTitleId()) {
              paymentFragment.viewModel.checkGPayReadyToPay(
                paymentFragment.getCheckoutActivity(),
                PaymentStateHandler(paymentFragment)
              )
            } else {
              paymentFragment.viewModel.logGPayTradingTitleMismatch()
            }
          }

          val customerDetails = paymentFragment.viewModel.customerDetailsLiveData.value

          if (customerDetails != null) {
            // The session's creditAccount is force-unwrapped, so a null value throws. Example: a
            // session that was not credit and a customer that now is credit sets
            // CONVERT_TO_CREDIT.
            if (paymentFragment.sessionInfo != null
              && !paymentFragment.sessionInfo!!.creditAccount!! && customerDetails.creditAccount!!
            ) {
              paymentFragment.viewModel.setCashCreditIndicator(PaymentType.CONVERT_TO_CREDIT)
            }
            val paymentStateUpdates = paymentFragment.viewModel.paymentStateUpdates
            val paymentViewModel = paymentFragment.viewModel
            val isCreditUpsellEligible = customerDetails.creditUpsellEligible
            val isCreditAccount = customerDetails.creditAccount
            // decide which credit option the customer is offered
            val paymentState: String
            // Trace: creditAccount false with upsell true gives CREDIT_UPSELL_ALLOWED and leaves
            // card availability unchanged. True with false gives CREDIT_EXISTING_CUSTOMER_ALLOWED,
            // with card payment only for card-checkout arrears that have card payment enabled.
            // Every other mix, including nulls, gives CREDIT_NOT_ALLOWED with card payment
            // available.
            if (isCreditAccount == false && isCreditUpsellEligible == true) {
              paymentState = CreditUpsellType.CREDIT_UPSELL_ALLOWED.value
            } else {
              val creditState = paymentViewModel.creditState
              if (isCreditAccount == true && isCreditUpsellEligible == false) {
                creditState.cardPaymentAvailable.value =
                  creditState.arrearsDetails?.arrears?.checkoutType == ArrearsCheckoutType.CARD_CHECKOUT.type
                      && creditState.arrearsDetails?.arrears?.cardPaymentEnabled == true
                paymentState = CreditUpsellType.CREDIT_EXISTING_CUSTOMER_ALLOWED.value
              } else {
                creditState.cardPaymentAvailable.value = true
                paymentState = CreditUpsellType.CREDIT_NOT_ALLOWED.value
              }
            }
            paymentStateUpdates.value = Event<String>(paymentState)
            // Stored last, so the next conversion check compares against these details.
            paymentFragment.sessionInfo = customerDetails
          }
        } else {
          // Resets the credit-only flag and the loading state before the dialog, whose action is
          // RefreshPaymentAction.
          paymentFragment.viewModel.isCreditOnlyInProgress = false
          paymentFragment.viewModel.isLoading.value = Event(false)
          paymentFragment.showErrorDialog(
            failedSortedItems.get(0), RefreshPaymentAction(paymentFragment)
          )
        }
      }
    }
  }
}
