/*
 * Holds the binding for the add-photo tile in the write-review photo list, plus its adapter, whose
 * addPhotoClicked the tile's click listener calls.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWriteReviewAddPhotoBinding

class AddPhotoViewHolder(
    val adapter: WriteReviewPhotoAdapter,
    val binding: ItemWriteReviewAddPhotoBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
