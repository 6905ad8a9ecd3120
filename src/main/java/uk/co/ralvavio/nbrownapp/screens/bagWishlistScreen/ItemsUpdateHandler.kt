/*
 * Turns a new list of bag objects into the bag screen's state. An empty list marks the bag empty
 * and clears both notes. A filled list sets the delivery note by comparing the view model's items
 * with the repository cart, rebuilds the adapter rows, and updates the total, checkout button and
 * loading flags. It can also resume a checkout that waited for sign-in. The observer fields
 * persist between calls so each update can remove the observer left by the previous one. Calls
 * made before the view is ready, or with a null list, are ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.ProductKind
import app.constants.StockStatus
import app.content.model.BagObject
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository

internal class ItemsUpdateHandler(private val fragment: BagFragment) :
    Function1<List<BagObject>?, Unit> {

    /**
     * This is the adapter the current observer was registered on. Keeping it lets the observer be
     * removed from that same adapter even after the RecyclerView gets another one.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var registeredObserver: BagAdapterDataObserver? = null

    override fun invoke(objects: List<BagObject>?) {
        if (!fragment.isViewReady() || objects == null) return
        val viewModel = fragment.viewModel

        if (objects.isEmpty()) {
            viewModel.setRefreshing(true)
            viewModel.isBagEmpty.value = true
            viewModel.isProgressVisible.value = Event(false)
            fragment.updateDeliveryNote("")
            fragment.updateItemNote("")
        } else {
            viewModel.setRefreshing(false)
            viewModel.isBagEmpty.value = false

            if (viewModel.isSignedIn) {
                val cartEntries =
                    fragment.cartRepository.cartLiveData.value?.cartEntries
                // The result is read below only as 1 or -1, and any other value adds no change
                // note of its own.
                val diff = CheckoutUtils.compareCartLists(viewModel.bagItems?.mapNotNull { it?.apiCartObj }, cartEntries)

                // Stock problems take priority: any entry that is out of stock, or priced at zero
                // without being a free gift, selects a stock warning. compareTo also treats 0.00
                // as zero. A null entry list makes the test null, so it fails and falls to the
                // else branch.
                val note = when {
                    cartEntries?.any {
                        it.stockStatus == StockStatus.OUT_OF_STOCK.value ||
                                (it.unitPrice?.compareTo(BigDecimal.ZERO) == 0 && !it.isFreeGift)
                    } == true -> when (diff) {
                        1 -> fragment.getString(StringResourceIds.merge_cart_item_changed_and_out_of_stock_warning)
                        else -> fragment.getString(StringResourceIds.out_of_stock_warning)
                    }

                    else -> when (diff) {
                        1 -> fragment.getString(StringResourceIds.merge_cart_item_changed_warning)
                        -1 -> fragment.getString(StringResourceIds.bag_item_removed)
                        else -> null
                    }
                }
                fragment.updateDeliveryNote(note.orEmpty())
            } else {
                fragment.updateDeliveryNote("")
            }

            val bagItems = objects.mapNotNull { it.bagPageObj }
            // Snapshot copy of the bag items
            val bagWishlistList = bagItems.toList()
            val adapter = fragment.adapter

            if (adapter is BagAdapter) {
                // The observer unregisters itself at its first insertion, so each update registers
                // a new one; one still waiting from an earlier update is replaced, not kept beside it.
                val shownAdapter = fragment.binding.recyclerView.adapter
                registeredObserver?.let {
                    try {
                        observedAdapter?.unregisterAdapterDataObserver(it)
                    } catch (e: IllegalStateException) {
                        // It has already run and unregistered itself.
                    }
                }
                observedAdapter = shownAdapter
                registeredObserver = BagAdapterDataObserver(fragment).also {
                    shownAdapter?.registerAdapterDataObserver(it)
                }

                // For example, a signed-in user with one normal item and one free gift gets rows
                // of type 7, 3, 0, 6, 1, 2. Type 7 is inserted at index 0 after type 3, which
                // pushes 3 to second place.
                val newDataList = buildList {
                    bagWishlistList.forEach { item ->
                        if (item.productType != ProductKind.FREE_GIFT.value) {
                            add(BagPageObject(0, item))
                        } else {
                            add(BagPageObject(6, item))
                        }
                    }

                    // Header and footer rows are added only when at least one item maps to a page
                    // object, so they never appear alone.
                    if (bagWishlistList.isNotEmpty()) {
                        add(0, BagPageObject(3, infoBoxMsg = viewModel.sizeLabel.value))
                        add(0, BagPageObject(7, infoBoxMsg = viewModel.colourLabel.value))
                        add(BagPageObject(1))
                        if (viewModel.isSignedIn) {
                            // The same claim code fills both the entered and the claimed fields.
                            val claimCode = fragment.cartRepository.cartLiveData.value?.claimCodeName
                            add(
                                BagPageObject(
                                    2,
                                    null,
                                    promoCodeEntered = claimCode,
                                    promoCodeClaimed = claimCode,
                                    promoCodeDesc = viewModel.promoMessage.value,
                                ),
                            )
                        }
                    }
                }

                val callback = ReloadOnLoginHandler(fragment)
                // No commit callback is passed, so the free-gift flag is handed on right after
                // submitting, without waiting for the list diff to finish.
                adapter.differ.submitList(newDataList, null)
                callback.invoke(newDataList.any { it.product?.productType == ProductKind.FREE_GIFT.value })
            } else {
                // Otherwise the snapshot is submitted only when the RecyclerView shows a
                // BagWishlistAdapter.
                if (fragment.binding.recyclerView.adapter is BagWishlistAdapter) {
                    (fragment.adapter as BagWishlistAdapter).submitItems(bagWishlistList)
                }
            }

            fragment.updateTotalPrice(BaseCartRepository.getCartTotal(fragment.cartRepository))

            val isAnyItemOutOfStock = objects.any {
                it.bagPageObj?.isOutOfStock == true
            }

            // Any out-of-stock item dims the button to half opacity, but the button stays enabled.
            val checkoutAlpha = if (isAnyItemOutOfStock) 0.5f else 1f
            viewModel.isCheckoutEnabled.value = true
            viewModel.isWishlistEmpty.value = false
            fragment.binding.checkoutButton.alpha = checkoutAlpha
            viewModel.isProgressVisible.value = Event(false)
            viewModel.isLoading.value = false

            // A checkout that waited for sign-in runs only once: the flag is cleared first, and
            // checkout starts only if the size label is null or empty.
            if (viewModel.isSignedIn && fragment.isPendingLogin) {
                fragment.isPendingLogin = false
                if (viewModel.sizeLabel.value.isNullOrEmpty()) {
                    fragment.proceedToCheckout()
                }
            }
        }
    }
}
