/*
 * Holds one review photo's item binding together with its owning adapter, which binding code reads
 * items and flags from.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PdpReviewImageItemBinding

class PdpReviewImageViewHolder(
    val adapter: PdpReviewImageAdapter,
    val binding: PdpReviewImageItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_PHOTO = 0
    }
}
