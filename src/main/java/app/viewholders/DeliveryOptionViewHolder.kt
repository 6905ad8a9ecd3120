package app.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout.DeliveryOption
import app.constants.DeliveryType
import androidx.core.content.ContextCompat
import app.databinding.ItemDeliveryOptionBinding
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

/**
 * A holder that's responsible for binding up checkout delivery option cells
 */
class DeliveryOptionViewHolder(
    view: View,
    val onOptionClickListener: (DeliveryOption, Int) -> Unit,
): RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: ItemDeliveryOptionBinding = ItemDeliveryOptionBinding.bind(view)

    /**
     * Extract this option's subtext and format it for standard delivery if needed
     * @param deliveryOption - the item to use as a source
     * @param isUpdated - whether to use the selected subtext
     */
    fun formatOptionLabel(
        checkoutDeliveryResponse: CheckoutDeliveryResponse?,
        deliveryOption: DeliveryOption?,
        isUpdated: Boolean
    ): String? {
        // deliveryOption must not be null, since both branches dereference it with !!.
        var result = if (isUpdated) deliveryOption!!.selectedSubtext else deliveryOption!!.unselectedSubtext
        // Only standard delivery with a response present is reformatted; every other case returns
        // the raw subtext.
        if (checkoutDeliveryResponse != null) {
            if (deliveryOption.deliveryModeCode == DeliveryType.STANDARD) {
                // The chosen subtext must be non-null here because it is passed with !!.
                result = checkoutDeliveryResponse.getDeliveryDetailsTextFormatted2(
                    itemView.context, result!!,
                    false
                )
            }
        }
        return result
    }

    /**
     * update colours for this delivery option
     * @param hasUpdateError - whether this cell is in an error state
     */
    fun applyErrorStyle(context: Context, hasUpdateError: Boolean) {
        // Every call sets the button, price and message styles together, so calling it on each
        // bind clears an earlier error state.
        binding.rbDeliveryOption.background = ContextCompat.getDrawable(
            context,
            if (hasUpdateError) DrawableIds.round_button_selector_error else DrawableIds.round_button_selector
        )
        binding.tvDeliveryOptionPrice.setTextColor(ContextCompat.getColor(context, if (hasUpdateError) ColorResourceIds.nb_alert else ColorResourceIds.nb_black))
        binding.tvDeliveryMessage.setTextColor(ContextCompat.getColor(context, if (hasUpdateError) ColorResourceIds.nb_alert else ColorResourceIds.nb_black))
    }

}
