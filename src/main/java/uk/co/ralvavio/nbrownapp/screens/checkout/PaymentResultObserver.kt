/*
 * Shows an error dialog on the delivery screen for each unhandled API failure event, passing null
 * as the second argument.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.ApiFailObject
import ui.message.Event

class PaymentResultObserver( private val fragment: CheckoutDeliveryFragment ) : (Event<ApiFailObject>) -> Unit
{
  override operator fun invoke( event: Event<ApiFailObject> )
  {
    event.getContentIfNotHandled()?.let { apiFailObject ->
      fragment.showErrorDialog( apiFailObject, null )
    }
  }

}
