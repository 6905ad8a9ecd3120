/*
 * Shows a list of LoyaltyObject entries in a RecyclerView, choosing a layout and view holder from
 * each item's ComponentType. getItemViewType reports that type's viewType. onCreateViewHolder
 * hands the number to createLoyaltyViewHolder, which inflates the matching binding.
 * onBindViewHolder then passes the item to the holder's bind.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyLogoBinding
import app.databinding.LoyaltyImageViewBinding
import app.databinding.LoyaltySubtitleBinding
import app.databinding.LoyaltyTitleBinding
import app.databinding.LoyaltyFaqBinding
import app.loyalty2.ComponentType
import app.loyalty2.LoyaltyObject
import logging.Logger2
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.FooterTextViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.ParagraphViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.RelativeImageViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.ImageViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.LinkTextViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.LoyaltyViewHolder

/**
 * items is public and mutable, and replacing it does not refresh the list, so the owner must call
 * notifyDataSetChanged afterwards.
 */
class LoyaltyFaqAdapter(var items: List<LoyaltyObject>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createLoyaltyViewHolder(parent, viewType)
    }

    /**
     * Each binding is inflated with the parent cast to RecyclerView, so the parent must be one or
     * a ClassCastException is thrown.
     */
    internal fun createLoyaltyViewHolder(parent: ViewGroup, viewType: Int): LoyaltyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ComponentType.BOLD_TEXT.viewType -> {
                FooterTextViewHolder(LoyaltyTitleBinding.inflate(layoutInflater, parent as RecyclerView))
            }
            ComponentType.TEXT.viewType -> {
                ParagraphViewHolder(LoyaltySubtitleBinding.inflate(layoutInflater, parent as RecyclerView))
            }
            ComponentType.LOGO.viewType -> {
                RelativeImageViewHolder(LoyaltyLogoBinding.inflate(layoutInflater, parent as RecyclerView))
            }
            ComponentType.IMAGE.viewType -> {
                ImageViewHolder(LoyaltyImageViewBinding.inflate(layoutInflater, parent as RecyclerView))
            }
            ComponentType.FAQ.viewType -> {
                LinkTextViewHolder(LoyaltyFaqBinding.inflate(layoutInflater, parent as RecyclerView))
            }
            else -> {
                // The recursive call below ends after one step, because BOLD_TEXT's viewType
                // matches the first branch, so an item of any other type is bound by a
                // FooterTextViewHolder.
                Logger2.d("Unexpected view type for LoyaltyObject")
                createLoyaltyViewHolder(parent, ComponentType.BOLD_TEXT.viewType) // fall back to the bold text layout
            }
        }
    }
}
