/*
 * RecyclerView adapter for the loyalty carousel. Whatever the view type, onCreateViewHolder
 * inflates the need-a-hand item and hands it the click listener, and onBindViewHolder binds each
 * LoyaltyObject through LoyaltyViewHolder. Each item's itemType supplies its view type. The items
 * list is replaced from outside, which must then notify the adapter, as LoyaltyListObserver does.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.LoyaltyNeedAHandCarouselItemBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.LoyaltyViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.NeedAHandViewHolder

class LoyaltyCarouselAdapter(private val needAHandCarouselClickHandler: LoyaltyListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<LoyaltyObject> = emptyList()

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NeedAHandViewHolder(
            LoyaltyNeedAHandCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView),
            needAHandCarouselClickHandler
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyViewHolder).bind(items[position])
    }
}
