/*
 * Opens the delivery-details sheet for the given customer when a view is clicked. All three action
 * branches run identical code, so the action value does not change behaviour. Nothing happens if
 * the fragment has no context, and the context must be a Hilt `FragmentContextWrapper` or the cast
 * throws.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import account.CustomerDetails
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class CustomerDetailsClickListener(
    val fragment: CheckoutDeliveryFragment,
    val customerDetails: CustomerDetails,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val ctx = fragment.context
                if (ctx != null) fragment.showDeliveryDetailsSheet(ctx as FragmentContextWrapper, customerDetails)
            }

            1 -> {
                val ctx = fragment.context
                if (ctx != null) fragment.showDeliveryDetailsSheet(ctx as FragmentContextWrapper, customerDetails)
            }

            else -> {
                val ctx = fragment.context
                if (ctx != null) fragment.showDeliveryDetailsSheet(ctx as FragmentContextWrapper, customerDetails)
            }
        }
    }
}
