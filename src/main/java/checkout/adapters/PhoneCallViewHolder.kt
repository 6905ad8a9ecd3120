package checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentFormBinding

/**
 * View holder for the phone call item
 *
 */
class PhoneCallViewHolder(val binding: PaymentFormBinding) : RecyclerView.ViewHolder(binding.root) {
   /**
    * PaymentOptionsAdapter creates this holder for its own TYPE_CALL (1), not for this constant.
    */
   companion object{
       /** Type constant of this view holder */
       const val TYPE_PHONE_CALL = 0
   }
}
