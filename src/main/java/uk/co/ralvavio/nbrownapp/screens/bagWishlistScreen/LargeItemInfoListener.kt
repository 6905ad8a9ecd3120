/*
 * Builds the delivery text for the options bottom sheet and shows it under the delivery
 * information title; when a large item is in the bag, the large-item notice is put ahead of any
 * existing text.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.edititem.BagOptions
import uk.co.ralvavio.nbrownapp.R

class LargeItemInfoListener(val fragment: BagFragment) : BagOptions {
    override fun showLargeItemInfo(currentVisibility: String?, largeItemInBag: Boolean) {
        var currentVisibility = currentVisibility
        // Null becomes empty, so the length check and the sheet always get a string.
        if (currentVisibility == null) {
            currentVisibility = ""
        }
        // With text "X" and a large item the result is notice, blank line, "X"; empty text gives
        // the notice alone; without a large item the text is passed on unchanged, even if empty.
        if (largeItemInBag && currentVisibility.length > 0) {
            currentVisibility = StringBuilder()
                .append(fragment.getResources().getString(R.string.large_item_info))
                .append("\n\n")
                .append(currentVisibility)
                .toString()
        } else if (largeItemInBag) {
            currentVisibility = fragment.getResources().getString(R.string.large_item_info)
        }
        fragment.optionsBottomSheet.showTextSheet(
            fragment.requireContext(),
            currentVisibility,
            fragment.getResources().getString(R.string.delivery_information)
        )
    }
}
