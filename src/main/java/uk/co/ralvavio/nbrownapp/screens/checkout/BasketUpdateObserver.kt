/*
 * Reacts to a new basket on the delivery screen and ignores a null cart. Otherwise it refreshes
 * the nominated-day slots and rebuilds the delivery options from the cart and the view model's
 * mapped cart details. It then redraws the gift-card list and the total.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.checkout2.CheckoutCart
import app.constants.DeliveryType

class BasketUpdateObserver( private val fragment: CheckoutDeliveryFragment ) : (CheckoutCart?) -> Unit
{
  override operator fun invoke( cartDetail: CheckoutCart? )
  {
    if( cartDetail != null )
    {
      // Refresh the nominated-day slots of the nominated delivery option
      fragment.viewModel.deliveryOptionsHelper.options.find { it.itemType == DeliveryType.NOM }
        ?.nomDeliveryDates = cartDetail.getNominatedDaySlots()

      fragment.viewModel.deliveryOptionsHelper.updateOptions( fragment.requireContext(), cartDetail,
        fragment.viewModel.mapCartDetails( fragment.viewModel.cartDetails.value ) )
      fragment.binding.promoBox.giftCardBox.adapter?.notifyDataSetChanged()
      // Runs last so the total reflects the options just updated.
      fragment.updateTotalPrice()
    }
  }
}
