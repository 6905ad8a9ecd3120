package checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewAddNewCardBinding

/**
 * View holder for type [TYPE_ADD_CARD]
 *
 */
class AddCardViewHolder(val binding: ReviewAddNewCardBinding) : RecyclerView.ViewHolder(binding.root) {
   /**
    * Same value as SavedCardsAdapter.TYPE_HEADER; that adapter compares against this constant when
    * creating the header.
    */
   companion object{
       /**View holder type for add card button*/
       const val TYPE_ADD_CARD = 0
   }
}
