/*
 * Compares review bottom-sheet items with equals for both identity and contents. A changed item
 * therefore counts as one removal plus one insertion, not an in-place update.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.DiffUtil
import app.reviews.model.ReviewBottomSheetItem

internal class ReviewDiffCallback : DiffUtil.ItemCallback<ReviewBottomSheetItem>() {
    override fun areItemsTheSame(oldItem: ReviewBottomSheetItem, newItem: ReviewBottomSheetItem) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ReviewBottomSheetItem, newItem: ReviewBottomSheetItem) =
        oldItem == newItem
}
