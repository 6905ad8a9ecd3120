package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.g0_2
import app.reviews.model.ReviewPhotoItem

class PhotoDiffCallback : g0_2() {
    /**
     * Both checks use full equality and cast without checking, so a non-ReviewPhotoItem in the
     * list throws ClassCastException.
     */
    override fun a(oldItem: Any, newItem: Any): Boolean {
        return oldItem as ReviewPhotoItem == newItem as ReviewPhotoItem
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        return oldItem as ReviewPhotoItem == newItem as ReviewPhotoItem
    }
}
