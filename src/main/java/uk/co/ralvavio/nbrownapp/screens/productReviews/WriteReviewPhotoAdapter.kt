package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k2_2
import androidx.recyclerview.widget.l_2
import androidx.recyclerview.widget.p3_2
import app.databinding.ItemWriteReviewAddPhotoBinding
import app.databinding.WriteReviewPhotoBinding
import app.reviews.model.ReviewPhotoItem
import pn.Logger2
import uk.co.ralvavio.nbrownapp.screens.plp.filters.ClickRouter

class WriteReviewPhotoAdapter(
    val addPhotoClicked: () -> Unit,
    val deletePhotoClicked: (Int) -> Unit
) : k2_2() {

    /**
     * Item count, view type and binding all read from this differ's list, not from a list held by
     * the adapter.
     */
    val photoDiffer = l_2(this, PhotoDiffCallback())

    override fun a(): Int = photoDiffer.f.size

    /**
     * Unknown item types map to the add button, so h gets only the two known types from here.
     */
    override fun c(position: Int): Int {
        return when ((photoDiffer.f[position] as ReviewPhotoItem).type) {
            ITEM_TYPE_PHOTO -> ITEM_TYPE_PHOTO
            ITEM_TYPE_ADD_BUTTON -> ITEM_TYPE_ADD_BUTTON
            else -> ITEM_TYPE_ADD_BUTTON
        }
    }

    override fun g(holder: p3_2, position: Int) {
        when (holder) {
            is AddPhotoViewHolder -> {
                // The listener is set again on every bind and replaces the one from the row's
                // earlier use.
                holder.binding.addPhotoCard.setOnClickListener {
                    holder.adapter.addPhotoClicked()
                }
            }
            is PhotoViewHolder -> {
                holder.binding.closeButton.setOnClickListener(ClickRouter(holder.adapter, 5, holder))
            }
        }
    }

    override fun h(parent: RecyclerView, viewType: Int): p3_2 {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_ADD_BUTTON -> AddPhotoViewHolder(
                this,
                ItemWriteReviewAddPhotoBinding.inflate(inflater, parent)
            )
            ITEM_TYPE_PHOTO -> PhotoViewHolder(this, WriteReviewPhotoBinding.inflate(inflater, parent))
            else -> {
                Logger2.error("unexpected item type in WriteReviewPhotoAdapter")
                AddPhotoViewHolder(this, ItemWriteReviewAddPhotoBinding.inflate(inflater, parent))
            }
        }
    }

    companion object {
        /**
         * These must match the values used in ReviewPhotoItem.type, since c compares the two
         * directly.
         */
        private const val ITEM_TYPE_ADD_BUTTON = 0
        private const val ITEM_TYPE_PHOTO = 1
    }

}
