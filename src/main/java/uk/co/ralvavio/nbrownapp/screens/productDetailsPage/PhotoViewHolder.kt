/*
 * Holds a review image binding and the PhotoAdapter that created it; the adapter reads its item
 * through this reference.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewBiggerImageBinding

class PhotoViewHolder(
    val adapter: PhotoAdapter,
    val binding: ReviewBiggerImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
