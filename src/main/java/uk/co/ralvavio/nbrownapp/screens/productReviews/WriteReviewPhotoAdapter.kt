/*
 * Shows the photos chosen for a review along with an add-photo tile, keeping entries in an
 * AsyncListDiffer and picking a layout for each from its ReviewPhotoItem type. Item count and
 * types both read photoDiffer.currentList, a public field. Binding only wires clicks: the add tile
 * calls addPhotoClicked, and a photo's close button is routed through ClickRouter with its holder.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.AsyncListDiffer
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWriteReviewAddPhotoBinding
import app.databinding.WriteReviewPhotoBinding
import app.reviews.model.ReviewPhotoItem
import pn.Logger2
import uk.co.ralvavio.nbrownapp.screens.plp.filters.ClickRouter

class WriteReviewPhotoAdapter(
    val addPhotoClicked: () -> Unit,
    val deletePhotoClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * AsyncListDiffer computes diffs off the main thread and then dispatches updates to this
     * adapter; PhotoDiffCallback requires every entry to be a ReviewPhotoItem.
     */
    val photoDiffer = AsyncListDiffer(this, PhotoDiffCallback())

    override fun getItemCount(): Int = photoDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        // Any type other than 0 or 1 becomes an add button; e.g. type 7 is shown as
        // ITEM_TYPE_ADD_BUTTON.
        return when ((photoDiffer.currentList[position] as ReviewPhotoItem).type) {
            ITEM_TYPE_PHOTO -> ITEM_TYPE_PHOTO
            ITEM_TYPE_ADD_BUTTON -> ITEM_TYPE_ADD_BUTTON
            else -> ITEM_TYPE_ADD_BUTTON
        }
    }

    /**
     * No data from the entry itself is bound here; only click listeners are set, and they are
     * replaced on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddPhotoViewHolder -> {
                // holder.adapter is this adapter, since onCreateViewHolder always passes this.
                holder.binding.addPhotoCard.setOnClickListener {
                    holder.adapter.addPhotoClicked()
                }
            }
            is PhotoViewHolder -> {
                // The holder itself is passed, not the position argument, along with code 5.
                holder.binding.closeButton.setOnClickListener(ClickRouter(holder.adapter, 5, holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_ADD_BUTTON -> AddPhotoViewHolder(
                this,
                ItemWriteReviewAddPhotoBinding.inflate(inflater, parent as RecyclerView)
            )
            ITEM_TYPE_PHOTO -> PhotoViewHolder(this, WriteReviewPhotoBinding.inflate(inflater, parent as RecyclerView))
            else -> {
                // getItemViewType returns only 0 or 1, so this branch logs and falls back to an
                // add tile instead of failing.
                Logger2.error("unexpected item type in WriteReviewPhotoAdapter")
                AddPhotoViewHolder(this, ItemWriteReviewAddPhotoBinding.inflate(inflater, parent as RecyclerView))
            }
        }
    }

    companion object {
        /**
         * These values serve both as ReviewPhotoItem.type values and as view types.
         */
        private const val ITEM_TYPE_ADD_BUTTON = 0
        private const val ITEM_TYPE_PHOTO = 1
    }

}
