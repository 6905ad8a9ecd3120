/*
 * Copies a snackbar message from an incoming event into the delivery fragment's error event,
 * wrapped in a new Event; null content is dropped.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event
import ui.message.SnackbarMessage

internal class ForwardCheckoutResultHandler(private val deliveryFragment: CheckoutDeliveryFragment) :
  Function1<Event<SnackbarMessage?>, Unit> {
  override fun invoke(snackbarMessageEvent: Event<SnackbarMessage?>) {
    val snackbarMsg: SnackbarMessage? = snackbarMessageEvent.getContent()
    if (snackbarMsg != null) {
      deliveryFragment.viewModel.errorEvent.value = Event(snackbarMsg)
    }
  }
}
