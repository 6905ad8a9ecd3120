/*
 * Responds to a credit-status message on the payment screen in two steps. First it preselects a
 * payment method, but only while the fragment's isBindingReady flag is set, and then clears that
 * flag. Next the message picks the upsell, existing-customer or not-allowed branch. The
 * existing-customer branch reads creditDetails and fills the creditPayment arrears flags, warning,
 * admin-charge text and title before updateCreditDisplay shows them. Any other message leaves the
 * display untouched.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentMessageShownEvent
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.helpers.checkout.ArrearsCheckoutType
import uk.co.ralvavio.nbrownapp.helpers.checkout.PaymentMethodResolver
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import ui.message.Event
import app.brand.BrandHelper
import credit.CreditArrearsPhone
import credit2.CreditUpsellType

class CreditStatusObserver( private val fragment: PaymentFragment ) : (Event<String>) -> Unit
{
  override operator fun invoke( event: Event<String> )
  {
    // Nothing happens when the event yields no unhandled content or the fragment has no context.
    event.contentIfNotHandled?.let { message ->
      fragment.context?.let { context ->

        if( fragment.isBindingReady )
        {
          // Credit is preselected only when pay now isn't chosen, card-only payment isn't forced
          // and a refresh state exists. For example, a null refreshState falls through to pay now.
          if( fragment.viewModel.isPayNow.value != true
            && fragment.viewModel.creditPayment.isCardPaymentOnly.value != true
            && fragment.viewModel.refreshState.value != null
          ) // Preselect credit payment unless pay now or card-only payment is set
          {
            fragment.viewModel.selectPayLater()
            fragment.analyticsService.trackEvent(
              PaymentInteractionEvent(PaymentAnalyticsLabel.PRESELECTED_PAYMENT_METHOD_CREDIT) )
          }
          else
          {
            fragment.viewModel.selectPayNow()
            // Google Pay is reported only when both the readiness flag and the availability flag
            // are true; otherwise card is reported.
            val paymentOptionLabel = if( fragment.viewModel.cardPayment.isGooglePayReady.value == true
              && fragment.viewModel.isGPayAvailable.value == true )
              PaymentAnalyticsLabel.PRESELECTED_PAYMENT_OPTION_GPAY else PaymentAnalyticsLabel.PRESELECTED_PAYMENT_OPTION_CARD
            fragment.analyticsService.trackEvent(
              PaymentInteractionEvent(PaymentAnalyticsLabel.PRESELECTED_PAYMENT_METHOD_CASH) )
            fragment.analyticsService.trackEvent(
              PaymentInteractionEvent(paymentOptionLabel) )
          }

          // Cleared so later messages skip preselection until the flag is set again.
          fragment.isBindingReady = false
        }

        if( message == CreditUpsellType.CREDIT_UPSELL_ALLOWED.type )
          // Upsell keeps the current pay-later state and passes false as the second argument,
          // unlike the other two branches.
          fragment.updateCreditDisplay( (fragment.viewModel.isPayLater.value == true), false )

        else if( message == CreditUpsellType.CREDIT_EXISTING_CUSTOMER_ALLOWED.type )
        {
          val onHold = fragment.viewModel.creditPayment.creditDetails?.agreementDetails?.purchaseOnHold

          // Handle arrears checkout type
          if( ( fragment.viewModel.creditPayment.creditDetails == null || onHold == null || onHold != true )
            && fragment.viewModel.creditPayment.creditDetails?.agreementDetails
                ?.creditMessageType == ArrearsCheckoutType.CREDIT_CHECKOUT.type )
          {
            fragment.viewModel.creditPayment.isCreditArrears.value = false
            fragment.viewModel.creditPayment.isCardPaymentOnly.value = false
          }

          else if( fragment.viewModel.creditPayment.creditDetails?.agreementDetails
              ?.creditMessageType == ArrearsCheckoutType.CARD_CHECKOUT.type )
          {
            // Card checkout forces card-only payment and leaves isCreditArrears as it was.
            fragment.viewModel.creditPayment.isCardPaymentOnly.value = true
          }
          else
          {
            // Every other case is treated as arrears, including an on-hold agreement with the
            // credit-checkout type.
            fragment.viewModel.creditPayment.isCreditArrears.value = true

            // These flags fall back to false when PaymentMethodResolver finds no match for the
            // credit details.
            fragment.viewModel.creditPayment.arrearsShowMakeAPaymentBtn.value =
              PaymentMethodResolver.findMatching( fragment.viewModel.creditPayment.creditDetails )?.showMakeAPaymentButton ?: false

            fragment.viewModel.creditPayment.arrearsShowAlternativePaymentMessage.value =
              PaymentMethodResolver.findMatching( fragment.viewModel.creditPayment.creditDetails )?.alternatePaymentMessage ?: false

            // The account-recovery phone text comes from the credit_arrears_phone remote config
            // value, parsed as JSON into CreditArrearsPhone.
            val phoneInfo = RepositoryAccessor.repository.remoteConfig.getString( "credit_arrears_phone" )
            fragment.viewModel.creditPayment.phoneText.value = Gson().fromJson( phoneInfo, CreditArrearsPhone::class.java ).accountRecovery

            // The warning is chosen by message type, and each known type renders its string
            // resource as HTML. An unknown or missing type leaves the warning null.
            fragment.viewModel.creditPayment.arrearsWarning.value = fragment.viewModel.creditPayment.creditDetails
              ?.agreementDetails?.creditMessageType?.let { messageType ->
                when
                {
                  messageType == ArrearsCheckoutType.CREDIT_RESTRICTED.type ->
                    HtmlUtils.fromHtml2( context.getString( ArrearsCheckoutType.CREDIT_RESTRICTED.message ) )

                  messageType == ArrearsCheckoutType.PROBE_REJECTED.type ->
                    HtmlUtils.fromHtml2( context.getString( ArrearsCheckoutType.PROBE_REJECTED.message ) )

                  messageType == ArrearsCheckoutType.MAKE_A_PAYMENT_RESTRICTIONS.type ->
                    HtmlUtils.fromHtml2( context.getString( ArrearsCheckoutType.MAKE_A_PAYMENT_RESTRICTIONS.message ) )

                  messageType == ArrearsCheckoutType.RECOVERIES.type ->
                    HtmlUtils.fromHtml2( context.getString( ArrearsCheckoutType.RECOVERIES.message ) )

                  messageType == ArrearsCheckoutType.MAKE_A_PAYMENT_NO_RESTRICTIONS.type ->
                  {
                    // A null outstanding instalment shows as the price-not-available string in
                    // both the analytics event and the message.
                    val amount: BigDecimal? = fragment.viewModel.creditPayment.creditDetails
                      ?.agreementDetails?.outstandingInstalment

                    //region Analytics
                    val amountString = if( amount != null )
                      "${context.getString( R.string.currency_symbol )}" +
                        "${amount.setScale( 2, RoundingMode.CEILING )}"
                    else context.getString( R.string.price_not_available )

                    // Sent only when analytics is non-null. Its text rounds the amount up to two
                    // places, so 12.341 becomes 12.35, while the message below shows the amount
                    // unrounded.
                    fragment.viewModel.creditPayment.analytics?.trackEvent(
                      PaymentMessageShownEvent(
                        context.getString(
                          R.string.payment_make_a_payment_warning_analytics_event, amountString ) )
                    )
                    //endregion

                    HtmlUtils.fromHtml2(
                      String.format(
                        context.getString( ArrearsCheckoutType.MAKE_A_PAYMENT_NO_RESTRICTIONS.message ),
                        if( amount != null )
                          "${context.getString( R.string.currency_symbol )}$amount"
                        else context.getString( R.string.price_not_available )
                      )
                    )
                  }
                  else -> null
                }
              }

            // The admin-charge text is null for the recoveries and probe-rejected resolver types,
            // and whenever adminFeeIndicator isn't true. Otherwise it combines the basket's admin
            // charge with the payment due date.
            fragment.viewModel.creditPayment.arrearsAdminCharge.value =
              if( PaymentMethodResolver.findMatching( fragment.viewModel.creditPayment.creditDetails )?.type
                == ArrearsCheckoutType.RECOVERIES.type )
                null
              else
              {
                if( PaymentMethodResolver.findMatching( fragment.viewModel.creditPayment.creditDetails )
                    ?.type == ArrearsCheckoutType.PROBE_REJECTED.type
                  || fragment.viewModel.creditPayment.creditDetails?.agreementDetails?.adminFeeIndicator != true )
                {
                  null
                }
                else
                {
                  // The charge comes from the cart repository's current cart details, not from the
                  // credit details.
                  val adminCharges: BigDecimal? = CartRepository.getInstance()
                      .cartDetails?.adminCharge

                  val chargeAmount = if( adminCharges != null )
                    "${context.getString( R.string.currency_symbol )}$adminCharges"
                  else
                    context.getString( R.string.price_not_available )

                  // Convert the API date into dd MMM yyyy format
                  val dueDate = fragment.viewModel.creditPayment.creditDetails
                    ?.statementDetails?.paymentDueDate?.let { paymentDueDate ->
                      JodaDateUtils.parseDateTime( paymentDueDate, "yyyy-MM-dd" )?.let { jodaDate ->
                        JodaDateUtils.formatDate( jodaDate, "dd MMM yyyy" )
                      } ?: paymentDueDate
                    } ?: ""

                  // A due date that fails to parse as yyyy-MM-dd is shown as received, and a
                  // missing one becomes an empty string.
                  HtmlUtils.fromHtml2(
                    String.format( context.getString( R.string.payment_credit_arrears_admin_charge ), chargeAmount, dueDate )
                  )
                }
              }

            fragment.viewModel.creditPayment.arrearsShowPhoneNumberMessage.value =
              PaymentMethodResolver.findMatching( fragment.viewModel.creditPayment.creditDetails )?.showPhoneNumberMessage ?: false

            // The title inserts the card prefix that BrandHelper returns for a null argument.
            fragment.viewModel.creditPayment.existPayWithTitle.value = String.format(
              context.getString( R.string.payment_credit_pay_with_account_in_arrears ),
              BrandHelper.getCardPrefix( null )
            )
          }

          // Runs after the arrears fields are set, for every existing-customer case, with true as
          // the second argument.
          fragment.updateCreditDisplay( (fragment.viewModel.isPayLater.value == true), true )
        }

        else if( message == CreditUpsellType.CREDIT_NOT_ALLOWED.type )
        {
          // Forces pay now and passes false as the pay-later state, whatever the view model holds.
          fragment.viewModel.selectPayNow()
          fragment.updateCreditDisplay( false, true )
        }
      }
    }
  }
}
