/*
 * Finishes the checkout activity and navigates home through its navigator; nothing happens when
 * the fragment has no checkout activity.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.navigation.NavigationController

class FinishActivityAction( private val fragment: CheckoutOrderConfirmationFragment ) : () -> Unit
{
  override fun invoke()
  {
    fragment.checkoutActivity?.finish()

    fragment.checkoutActivity?.let {
      NavigationController.navigateHome( it.nbNavigator )
    }
  }
}
