/*
 * Handles swipes on bag rows. Each swipe first re-enables pull-to-refresh, then looks up the
 * swiped row's product. Unless that product is a delivery subscription or a free gift, it flags a
 * delete in the view model and asks the view model to remove the item. The swipe direction decides
 * which callback receives the removal result.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.ProductKind
import app.config.FeatureFlags
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.SwipeActionCallback

class BagItemBinder(val fragment: BagFragment, context: Context?, adapter: RecyclerView.Adapter<*>?, callback: BagButtonEnabledHandler) : SwipeActionCallback(context!!, adapter as BagAdapter, callback) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        fragment.binding.swipeRefreshLayout.isEnabled = true
        val adapter = fragment.binding.recyclerView.adapter as BagAdapter
        // The row is read from the differ's current list at the view holder's position at swipe
        // time. A row whose product is null falls through without action.
        val item = adapter.differ.currentList[viewHolder.bindingAdapterPosition].product
        // Swipes on delivery subscriptions and free gifts are ignored
        if (item != null &&
            !(FeatureFlags.isDeliverySubscriptionSku(item.sku7)
                    || item.productType
                    == ProductKind.FREE_GIFT.value)
        ) {
            // set delete item clicked state
            fragment.viewModel.deleteItemClicked.value = Event(true)
            // A left swipe uses RemoveBagItemHandler. Any other direction uses
            // BagItemRemoveCallback, which also saves the product to the wishlist once removal
            // succeeds.
            if (direction == ItemTouchHelper.LEFT) {
                fragment.viewModel.removeItem(item, RemoveBagItemHandler(adapter, viewHolder, fragment))
            } else {
                val removeCallback = BagItemRemoveCallback(fragment, item, adapter, viewHolder)
                fragment.viewModel.removeItem(item, removeCallback)
            }
        }
    }
}
