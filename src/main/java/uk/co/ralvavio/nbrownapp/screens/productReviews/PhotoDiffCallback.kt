/*
 * Tells the photo list's AsyncListDiffer whether two entries match, using plain ReviewPhotoItem
 * equality both for identity and for contents.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.DiffUtil
import app.reviews.model.ReviewPhotoItem

class PhotoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both sides are cast, so every entry in the differ's list must be a ReviewPhotoItem.
        return oldItem as ReviewPhotoItem == newItem as ReviewPhotoItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem as ReviewPhotoItem == newItem as ReviewPhotoItem
    }
}
