/*
 * Handles a choice made in the bag item edit bottom sheet. It shows the option page and then,
 * depending on the action, fills the shared edit list with size, colour or quantity rows, or
 * starts removing the item. The binding must be an EditBagDrawerBottomSheetBinding, and no action
 * runs unless the launcher already holds a dialog. Each row handler receives that dialog, the
 * fragment and the bag item captured at construction, so every choice applies to that captured
 * item.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.databinding.EditBagDrawerBottomSheetBinding
import app.edititem.SheetAction
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistDependencies
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.ColourChangeHandler
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.OnItemDeleteConfirmedLambda
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.OnPromoDismissedLambda
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.QuantityAdapter
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.QuantitySelectedHandler
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.SizeChangeHandler
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.SizeColourAdapter
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

/**
 * Implements the two-argument function type, so an instance can be passed wherever a (SheetAction,
 * BagWishlistPageObject) callback is expected.
 */
class BagItemEditOptionLambda(private val bottomSheetConstants: BottomSheetConstants, private val binding: ViewBinding, private val context: Context, private val bsViewHolder: BottomSheetLauncher, private val bagItem: BagWishlistPageObject, private val callback: BagWishlistDependencies): (SheetAction, BagWishlistPageObject) -> Unit{

    override fun invoke(editItemOption: SheetAction, bagProduct: BagWishlistPageObject) {

        // The cast throws ClassCastException if any other binding type was supplied.
        with(binding as EditBagDrawerBottomSheetBinding) {
            val dialog = bsViewHolder.dialog
            // The option page is made visible for every action, even when the dialog turns out to
            // be null.
            selectedOptionPage.isVisible = true
            // With no dialog nothing else happens, because both the row handlers and dismissal
            // depend on it.
            if (dialog != null) {
                when(editItemOption) {
                    SheetAction.MAIN -> {
                        editItemsList.isVisible = true
                    }
                    SheetAction.SIZE -> {
                        editOptionsList.isVisible = true
                        optionTitle.text = context.getString(StringResourceIds.change_size)
                        val selectedSize = bagItem.size ?: ""
                        val bagCallback = callback
                        val fragment = bagCallback.screen
                        // The list is reached through the callback's dependency rather than
                        // through this binding. Each list action sets a fresh vertical
                        // LinearLayoutManager before it swaps the adapter.
                        bagCallback.dependency.editOptionsList.layoutManager = LinearLayoutManager(fragment.context)
                        val adapter = SizeColourAdapter(
                            bagItem.sizeOptions,
                            selectedSize,
                            SizeChangeHandler(
                                fragment,
                                bagItem,
                                dialog
                            )
                        )
                        bagCallback.dependency.editOptionsList.adapter = adapter
                    }
                    SheetAction.COLOUR -> {
                        editOptionsList.isVisible = true
                        optionTitle.text = context.getString(StringResourceIds.change_colour)
                        val selectedColour = bagItem.colour ?: ""
                        val bagCallback = callback
                        val fragment = bagCallback.screen
                        // Finds the full product details by matching sku7 against the repository's
                        // current bag objects. The result is null if the LiveData has no value or
                        // no entry matches.
                        val productDetails = (fragment.cartRepository.bagObjectsLiveData.value)?.firstOrNull{it.sku7 == bagItem.sku7}?.productDetailsObject
                        // The current variant must match both the item's size and its colour, and
                        // a null colour is compared as an empty string.
                        val currentColourOption = productDetails?.variants?.firstOrNull{it.size == bagItem.size && it.colour == selectedColour }
                        // If either lookup fails, the list and title are still shown, but the
                        // list's adapter is left as it was.
                        if (productDetails != null && currentColourOption != null) {
                            val colourOptions = fragment.cartRepository.productOptionsBuilder.buildColourOptions(productDetails)
                            bagCallback.dependency.editOptionsList.layoutManager = LinearLayoutManager(fragment.context)
                            bagCallback.dependency.editOptionsList.adapter = SizeColourAdapter(
                                colourOptions,
                                selectedColour,
                                ColourChangeHandler(
                                    fragment,
                                    bagItem,
                                    dialog
                                )
                            )
                        }
                    }
                    SheetAction.QUANTITY -> {
                        editOptionsList.isVisible = true
                        optionTitle.text = context.getString(StringResourceIds.quantity)
                        val bagCallback = callback
                        val fragment = bagCallback.screen
                        // Offer at least quantities 1 to 5, or up to the current quantity if it is higher
                        val currentQuantityLimit = if (bagItem.quantity > 5) bagItem.quantity else 5
                        // For example, quantity 3 gives 1 to 5, and quantity 8 gives 1 to 8.
                        val quantityRange = (1..currentQuantityLimit).toList()
                        bagCallback.dependency.editOptionsList.layoutManager = LinearLayoutManager(fragment.context)
                        val adapter = QuantityAdapter(
                            qtyList = quantityRange,
                            onClickListener = QuantitySelectedHandler(
                                fragment,
                                bagItem,
                                dialog
                            )
                        )
                        bagCallback.dependency.editOptionsList.adapter = adapter
                    }
                    SheetAction.DELETE -> {
                        // The sheet closes before removal starts. The progress flag is raised
                        // before removeItem runs, and OnItemDeleteConfirmedLambda receives the
                        // screen and the item for the follow-up.
                        dialog.dismiss()
                        callback.screen.apply {
                            viewModel.isProgressVisible.value = Event(true)
                            viewModel.removeItem(bagItem, OnItemDeleteConfirmedLambda(this, bagItem))
                        }
                    }
                    // CANCEL also removes the item, but it completes through
                    // OnPromoDismissedLambda, which receives only the screen.
                    SheetAction.CANCEL -> {
                        dialog.dismiss()
                        callback.screen.apply {
                            viewModel.isProgressVisible.value = Event(true)
                            viewModel.removeItem(bagItem, OnPromoDismissedLambda(this))
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

}
