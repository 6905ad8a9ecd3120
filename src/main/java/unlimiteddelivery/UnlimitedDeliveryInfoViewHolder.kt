package unlimiteddelivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeliveryUnlimitedBinding

/** Row holder of the bag's unlimited delivery info button. */
class UnlimitedDeliveryInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = DeliveryUnlimitedBinding.bind(view)
}
