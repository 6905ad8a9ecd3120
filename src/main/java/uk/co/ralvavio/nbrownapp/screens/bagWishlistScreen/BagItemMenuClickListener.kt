/*
 * Handles a tap on a bag row. Position 0 builds an edit menu of item actions and shows it in the
 * fragment's options bottom sheet; any other position opens the item's product details. The
 * fragment is reached through the holder's bagOptions. The menu list is built in a fixed order
 * (size, colour, quantity, save, remove) and passed with the inflated binding to
 * EditItemsSheetBinder as the show action. SheetDismissAction handles back press.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.LayoutInflater
import android.view.View
import app.edititem.SheetAction
import app.edititem.EditItem
import app.config.FeatureFlags
import app.databinding.EditBagDrawerBottomSheetBinding
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.EditItemsSheetBinder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.SheetDismissAction

class BagItemMenuClickListener(
    val holder: BagProductViewHolder,
    val bagItem: BagWishlistPageObject,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The branch depends on the position given to the constructor, not on the view that was
        // tapped.
        when (position) {
            0 -> {
                // The cast throws ClassCastException if bagOptions is any other type. Its fragment
                // supplies the context, the strings and both bottom sheets.
                val bagOptions = holder.bagOptions as LargeItemInfoListener
                val weakFragment = bagOptions.fragment
                val sheetDialogBinding = EditBagDrawerBottomSheetBinding.inflate(LayoutInflater.from(weakFragment.context))
                val context = weakFragment.context
                val options = ArrayList<EditItem>()
                // Size change is offered whenever any size option exists, even a single one.
                if (bagItem.sizeOptions.isNotEmpty()) {
                    options.add(
                        EditItem(
                            SheetAction.CHANGE_SIZE,
                            weakFragment.getString(StringResourceIds.change_size),
                            DrawableIds.ic_size_grey,
                        ),
                    )
                }
                // Colour needs at least two options, because size > 1 already implies non-empty,
                // and the item must not be a delivery subscription SKU (checked on sku7). For
                // example, an item with one colour gets no colour entry.
                if (bagItem.colourOptions.isNotEmpty() && bagItem.colourOptions.size > 1 && !FeatureFlags.isDeliverySubscriptionSku(
                        bagItem.sku7,
                    )
                ) {
                    options.add(
                        EditItem(
                            SheetAction.CHANGE_COLOUR,
                            weakFragment.getString(StringResourceIds.change_colour),
                            DrawableIds.ic_colour_palette_grey,
                        ),
                    )
                }
                // Subscription SKUs get neither quantity nor save, so their menu can hold only
                // size and remove.
                if (!FeatureFlags.isDeliverySubscriptionSku(bagItem.sku7)) {
                    options.add(
                        EditItem(
                            SheetAction.QUANTITY,
                            weakFragment.getString(StringResourceIds.quantity),
                            DrawableIds.ic_quantity_grey,
                        ),
                    )

                    options.add(
                        EditItem(
                            SheetAction.SAVE,
                            weakFragment.getString(StringResourceIds.swipe_save),
                            DrawableIds.ic_heart_grey,
                        ),
                    )
                }
                // Remove is added for every item and always comes last, so the list handed to the
                // sheet is never empty.
                options.add(
                    EditItem(
                        SheetAction.REMOVE,
                        weakFragment.getString(StringResourceIds.swipe_delete),
                        DrawableIds.ic_bin_grey,
                    ),
                )

                // Bundles the fragment with the same binding the sheet shows, so actions chosen in
                // the sheet can reach both.
                val dependencies = BagWishlistDependencies(weakFragment, sheetDialogBinding)
                val bottomSheet = weakFragment.sizeBottomSheet

                // If the fragment has no context or no options sheet, the tap does nothing, and
                // the binding and options built above are discarded.
                if (context != null && weakFragment.optionsBottomSheet != null) {
                    weakFragment.optionsBottomSheet!!.showBottomSheet(
                        popupBinding = sheetDialogBinding,
                        context = context,
                        onShowAction = EditItemsSheetBinder(
                            bottomSheet,
                            sheetDialogBinding,
                            context,
                            weakFragment.optionsBottomSheet!!,
                            options,
                            bagItem,
                            context,
                            dependencies,
                        ),
                        onBackPressed = SheetDismissAction(
                            bottomSheet,
                            sheetDialogBinding,
                            weakFragment.optionsBottomSheet!!,
                        ),
                    )
                }
            }
            else -> {
                // Uses the same cast as the edit branch, so a holder of another type throws here
                // too.
                val bagOptions = holder.bagOptions as LargeItemInfoListener
                bagOptions.fragment.openProductDetails(bagItem)
            }
        }
    }
}
