/*
 * Routes clicks on the payment screen to fragment, view model, navigation and analytics calls,
 * chosen by the integer action given at construction. Each listener instance serves exactly one
 * action, and every branch reads live state from the fragment at click time rather than capturing
 * it earlier. Several codes share behaviour: 6 and 7 both open the main screen, and 9 and 10 both
 * open the order summary. Any code above 16 falls to the promotion text sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import checkout.adapters.PaymentOptionsAdapter
import analytics.AnalyticsProvider
import app.brand.BrandHelper
import app.config.BaseUrlManager
import app.config.ConfigSingletonHolder
import app.config.FeatureFlags
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent
import uk.co.ralvavio.nbrownapp.helpers.ClickDebounce
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class CheckoutPaymentClickListener(
    val screen: PaymentFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // If the card already validates, the INIT_CARD error display is shown; otherwise
                // the saved-card sheet opens, the same as action 1.
                if (screen.viewModel.cardPayment.isValid.value == true) {
                    screen.showApiError(PaymentInitAction.INIT_CARD)
                } else {
                    screen.showSavedCardSheet()
                }
            }

            1 -> {
                screen.showSavedCardSheet()
            }

            2 -> {
                // A missing customer or trading title gives an empty account code, which is still
                // passed on to the brand lookup and the web view.
                val accountCode = screen.bagRepository.customerDetails?.accountTradingTitleId.orEmpty()
                ConfigSingletonHolder.getInstance()
                // Credit terms page: the brand's base URL followed by its terms path
                val brandConfig = BaseUrlManager.loadConfig(BrandHelper.getBrandAlias(accountCode))
                // A null config or a null field adds an empty string to the URL.
                val url = BaseUrlManager.applyDevBaseUrl(brandConfig?.baseURL.orEmpty()) +
                    brandConfig?.creditTermsAndConditionsUrl.orEmpty()
                UrlWebViewActivity.start(view.context, url, false, false, false, accountCode)
            }

            3 -> {
                // With the flag on, navigation stays native and the fragment is marked to refresh
                // on resume. Otherwise the account page opens in a web view whose URL is built
                // from the account code. The CTA is tracked in both cases.
                if (FeatureFlags.isMakeAPaymentEnabled()) {
                    screen.shouldRefreshOnResume = true
                    screen.isBindingReady = true
                    screen.getCheckoutActivity()?.nbNavigator?.openMakeAPayment()
                } else {
                    val accountCode = screen.bagRepository.customerDetails?.accountTradingTitleId.orEmpty()
                    ConfigSingletonHolder.getInstance()
                    val url = BaseUrlManager.buildUrlForCode(accountCode)
                    UrlWebViewActivity.start(view.context, url, true, false, false, accountCode)
                }
                AnalyticsProvider.getInstance().trackPaymentPageCta("makepaymentClick")
            }

            4 -> {
                if (screen.context != null) {
                    val phoneNumber = screen.viewModel.creditPayment.phoneNumber.value?.toString()
                    val ctx = screen.context
                    val sheet = screen.getCheckoutActivity()?.bottomSheet
                    val title = screen.getString(R.string.payment_credit_arrears_fail_payment)
                    val signInListener = screen.viewModel
                    if (ctx != null) {
                        // Builds a three-row list from the rows passed to `PaymentOptionsAdapter`:
                        // two text rows around a middle row that has empty text. The adapter's
                        // callback dials only when a credit phone number is known, and the view
                        // model is passed as its sign-in listener.
                        val options = ArrayList<Pair<Int, String>>()
                        options.add(Pair(0, ctx.getString(R.string.payment_credit_arrears_fail_payment_top_content)))
                        options.add(Pair(1, ""))
                        options.add(Pair(0, ctx.getString(R.string.payment_credit_arrears_alternative_suggestion)))
                        val adapter = PaymentOptionsAdapter(options, { if (phoneNumber != null) screen.dialPhone(phoneNumber) }, signInListener)
                        sheet?.showListSheet(ctx, adapter, title, null)
                    }
                }
            }

            5 -> {
                val phoneNumber = screen.viewModel.creditPayment.phoneNumber.value
                // The observed value is cast to `String`, and dialling is skipped while it is
                // null.
                if (phoneNumber != null) screen.dialPhone(phoneNumber as String)
            }

            6 -> screen.getCheckoutActivity()?.let { NavigationController.openMainScreen(it.nbNavigator) }

            7 -> screen.getCheckoutActivity()?.let { NavigationController.openMainScreen(it.nbNavigator) }

            8 -> {
                screen.analyticsService.track(PaymentInteractionEvent(PaymentAnalyticsLabel.CHANGE_ADDRESS))
                screen.getCheckoutActivity()?.showDeliveryDetailsSheet(true)
            }

            9 -> screen.getCheckoutActivity()?.showOrderSummary(true, null, null)

            10 -> screen.getCheckoutActivity()?.showOrderSummary(true, null, null)

            // Both the card and GPay handlers receive the credit option's selection state, which
            // may be null.
            11 -> screen.onCardOptionSelected(screen.viewModel.creditPayment.isSelected.value)

            12 -> screen.onGpayOptionSelected(screen.viewModel.creditPayment.isSelected.value)

            // Actions 13 and 16 both start the GPay flow. They differ in the `hasCreditAccount`
            // value written first, and 16 is also gated by `ClickDebounce`, so rapid repeated taps
            // start at most one flow.
            13 -> {
                screen.hasCreditAccount = true
                screen.viewModel.startGPayFlow()
            }

            14 -> {
                // Tracking fires only on an explicit switch from false. A null state skips it,
                // because `null == false` evaluates to false.
                if (screen.viewModel.isPayLater.value == false) {
                    screen.analyticsService.track(PaymentInteractionEvent(PaymentAnalyticsLabel.PAYMENT_METHOD_CREDIT))
                }
                screen.viewModel.selectPayLater()
                PaymentFragment.refreshPaymentState(screen, true)
            }

            15 -> {
                // Only when switching away from an explicit false, two events are sent: the GPay
                // or card option first, then the cash method.
                if (screen.viewModel.isPayNow.value == false) {
                    if (screen.viewModel.cardPayment.isGpay.value == true) {
                        screen.analyticsService.track(PaymentInteractionEvent(PaymentAnalyticsLabel.PAYMENT_OPTION_GPAY))
                    } else {
                        screen.analyticsService.track(PaymentInteractionEvent(PaymentAnalyticsLabel.PAYMENT_OPTION_CARD))
                    }
                    screen.analyticsService.track(PaymentInteractionEvent(PaymentAnalyticsLabel.PAYMENT_METHOD_CASH))
                }
                screen.viewModel.selectPayNow()
                PaymentFragment.refreshPaymentState(screen, false)
            }

            16 -> {
                screen.hasCreditAccount = false
                if (ClickDebounce.tryAcquire()) {
                    screen.viewModel.startGPayFlow()
                }
            }

            else -> {
                val ctx = screen.context
                val sheet = screen.getCheckoutActivity()?.bottomSheet
                val title = screen.getString(R.string.promotion_applied)
                val message = screen.binding.footerSection.paymentMethodSection.text.toString()
                // Shows the promotion text currently displayed in the footer, only when both a
                // context and a bottom sheet exist.
                if (ctx != null && sheet != null) sheet.showTextSheet(ctx, message, title)
            }
        }
    }
}
