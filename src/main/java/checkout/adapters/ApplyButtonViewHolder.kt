package checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreditHiwHeaderBinding

/**
 * View holder for type [TYPE_APPLY]
 *
 */
class ApplyButtonViewHolder(val binding: CreditHiwHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
   /**
    * Same value as ApplyStepsAdapter.TYPE_APPLY, the view type that creates this holder.
    */
   companion object{
       /** View holder type for apply now button*/
       const val TYPE_APPLY = 0
   }
}
