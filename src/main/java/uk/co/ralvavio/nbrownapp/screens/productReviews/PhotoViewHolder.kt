/*
 * Holds the binding for one chosen photo tile in the write-review list, plus its adapter, which is
 * passed to ClickRouter when the close button is bound.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WriteReviewPhotoBinding

class PhotoViewHolder(
    val adapter: WriteReviewPhotoAdapter,
    val binding: WriteReviewPhotoBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
