/*
 * Routes a click to one of four behaviours chosen by action. view and owner are typed as Any and
 * cast only at click time, so each action must be paired with matching types, or a
 * ClassCastException is thrown. Actions 0 to 2 focus the view and scroll to scrollY in a
 * new-or-edit fragment, a manual address dialog or the checkout delivery fragment. Any other
 * action treats view as a DeliveryOptionViewHolder and owner as a DeliveryOption.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.view.View
import app.checkout.DeliveryOption
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment
import app.viewholders.DeliveryOptionViewHolder

class AddressViewClickListener(
    private val scrollY: Int,
    private val action: Int,
    private val view: Any,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val scrollToView = this.view as View
                val fragment = owner as AddressNewOrEditFragment
                scrollToView.requestFocus()
                fragment.scrollToSuggestion(
                    scrollToView,
                    scrollY
                )
            }

            1 -> {
                val scrollToView = this.view as View
                val dialog = owner as ManualAddressDialog
                scrollToView.requestFocus()
                dialog.addressViewBinding.scrollView.scrollTo(0, scrollY)
            }

            2 -> {
                val scrollToView = this.view as View
                val fragment = owner as CheckoutDeliveryFragment
                scrollToView.requestFocus()
                fragment.binding.scroll.scrollTo(
                    0,
                    scrollY
                )
            }

            else -> {
                // In this case scrollY is passed on as the callback's second argument rather than
                // used to scroll.
                val holder = this.view as DeliveryOptionViewHolder
                val deliveryOption = owner as DeliveryOption
                holder.onOptionClickListener(deliveryOption, scrollY)
            }
        }
    }
}
