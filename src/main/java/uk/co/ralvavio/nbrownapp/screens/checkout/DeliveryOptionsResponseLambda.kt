/*
 * Observes delivery-options responses for the checkout delivery fragment and, only while it is
 * resumed, either refreshes the existing options adapter or sets up the promo box list for the
 * first time. Whether the list has an adapter serves as the set-up flag. On first setup the
 * adapter is built from view-model state and the incoming response is not passed in, while later
 * calls push the response into the adapter and redraw it.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.DeliveryOptionsAdapter

class DeliveryOptionsResponseLambda(private val fragment: CheckoutDeliveryFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val checkoutDeliveryResponse = it as CheckoutDeliveryResponse?
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val binding = fragment.binding
            if (binding.promoBox.recyclerView.getAdapter() != null) {
                val adapter = binding.promoBox.recyclerView.getAdapter()
                // An adapter of any other type is left untouched, so the response is dropped.
                val deliveryOptionsAdapter = adapter as? DeliveryOptionsAdapter
                if (deliveryOptionsAdapter != null) {
                    deliveryOptionsAdapter.deliveryResponse = checkoutDeliveryResponse
                    deliveryOptionsAdapter.notifyDataSetChanged()
                }
            } else {
                // The header click handler with action 0 is attached only in this first-setup
                // branch, so it is bound once.
                binding.promoBox.header.setOnClickListener(
                    CheckoutDeliveryClickListener(fragment, 0)
                )
                binding.promoBox.recyclerView.setFocusable(false)
                val recyclerView = binding.promoBox.recyclerView
                val context = recyclerView.getContext()
                recyclerView.setLayoutManager(LinearLayoutManager(context))
                recyclerView.setAdapter(
                    DeliveryOptionsAdapter(
                        fragment.viewModel.cartDeliveryOption.value,
                        fragment.viewModel.deliveryState.deliveryOptions,
                        false,
                        RecyclerAnalyticsBinder(fragment, recyclerView)
                    )
                )
            }
        }
    }
}
