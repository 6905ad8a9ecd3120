/*
 * Shows the close-account screen's items in a RecyclerView. It picks a layout and a view holder
 * from each item's type and forwards URL clicks and make-a-payment clicks to the two callbacks
 * given at construction. Each holder fills itself from its item in bind.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import closeaccount.CloseAccountItemType
import closeaccount.CloseAccountNetworkObject
import closeaccount2.ActionButtonViewHolder
import closeaccount2.CloseAccountViewHolder
import closeaccount2.LinkTextViewHolder
import closeaccount2.PaymentButtonViewHolder
import closeaccount2.TitleBodyViewHolder
import app.databinding.ActionButtonsBinding
import app.databinding.ButtonBindingBase
import app.databinding.CloseAccountUrlLinkBinding
import app.databinding.ShippingTextBinding
import logging.Logger2
import uk.co.ralvavio.nbrownapp.R

class CloseAccountAdapter(val onUrlClicked: (String) -> Unit, val onMakeAPaymentClick : (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not refresh the view by itself; the caller must notify the
     * adapter, as AccountItemsObserver does.
     */
    var items = listOf<CloseAccountNetworkObject>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item's type enum, so it must match one of the cases in
        // onCreateViewHolder to get its own layout.
        return items[position].itemType.viewType
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns CloseAccountViewHolder
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CloseAccountViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseAccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            CloseAccountItemType.OUTSTANDING_CREDIT.viewType -> {
                val binding = DataBindingUtil.inflate<ButtonBindingBase>(inflater, R.layout.item_close_account_outstanding_credit, parent, false)
                PaymentButtonViewHolder(binding, onMakeAPaymentClick)
            }

            CloseAccountItemType.ADDITIONAL_INFO_TEXT.viewType -> {
                val binding = DataBindingUtil.inflate<ShippingTextBinding>(inflater, R.layout.item_close_account_text, parent, false)
                TitleBodyViewHolder(binding)
            }

            CloseAccountItemType.ADDITIONAL_INFO_LINK.viewType -> {
                // The cast holds because RecyclerView passes itself as the parent.
                val binding = CloseAccountUrlLinkBinding.inflate(inflater,parent as RecyclerView)
                LinkTextViewHolder(binding, onUrlClicked)
            }

            CloseAccountItemType.CLOSE_ACCOUNT_GUIDANCE.viewType -> {
                val binding = DataBindingUtil.inflate<ActionButtonsBinding>(inflater, R.layout.item_close_account_guidance , parent , false)
                ActionButtonViewHolder(binding, onUrlClicked)
            }

            else -> {
                // Unknown types are logged and then built by calling this method again with
                // ADDITIONAL_INFO_TEXT, so such an item is bound by a TitleBodyViewHolder.
                Logger2.d("Unexpected view type for CloseAccount")
                onCreateViewHolder(parent, CloseAccountItemType.ADDITIONAL_INFO_TEXT.viewType)
            }

        }
    }

}
