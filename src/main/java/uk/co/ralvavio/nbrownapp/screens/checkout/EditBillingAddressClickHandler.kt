package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent

class EditBillingAddressClickHandler(
  private val viewModel: PaymentFragment
) : () -> Unit {

  /**
   * Only logs the edit-billing-address analytics event. This handler performs no navigation or
   * editing itself.
   */
  override fun invoke() {
    //region saving analytics Logs
    viewModel.analyticsService.trackEvent(
      PaymentInteractionEvent(
        /*
          * LABEL: Clicking on Edit Billing Address is a EDIT_BILLING_ADDRESS user
          * interaction while payment.
          * */
        PaymentAnalyticsLabel.EDIT_BILLING_ADDRESS
      )
    )

    //endregion
  }
}
