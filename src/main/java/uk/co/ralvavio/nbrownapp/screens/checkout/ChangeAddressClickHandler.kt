/*
 * Handles the choice made in the checkout bottom sheet. Option 1, or any choice during
 * click-and-collect payment, goes back. Other choices open the address screen and, on the payment
 * page, log an analytics click. The sheet is dismissed afterwards.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import analytics.AnalyticsProvider
import android.content.Intent
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity

internal class ChangeAddressClickHandler(
  private val checkoutActivity: CheckoutActivity,
  private val isClickAndCollectForPayment: Boolean,
  private val isPaymentPage: Boolean
) :
  Function1<Any?, Unit> {
  override fun invoke(option: Any?) {
    // The option must be an Int; a null or any other type makes the cast throw before the sheet is
    // dismissed.
    if ((option as Int) == 1) {
      checkoutActivity.onBackPressed()
    } else {
      if (isClickAndCollectForPayment) {
        checkoutActivity.onBackPressed()
      } else {
        // open the address screen, bringing an existing instance to the top
        val navigator = checkoutActivity.nbNavigator
        val intent = Intent(navigator.activity, AddressActivity::class.java)
        intent.putExtra("EXTRA_REQUEST_CODE", 3001)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The address screen opens only when loginLauncher is set, with request code 3001;
        // otherwise nothing opens, but the sheet is still dismissed.
        AppNavigator.loginLauncher?.launch(intent)
        if (isPaymentPage) {
          // Changing address
          AnalyticsProvider.getInstance().trackButtonClick("Change Delivery Address")
        }
      }
    }
    checkoutActivity.bottomSheet.dismissDialog()
  }
}
