package checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPaymentCardSavedBinding
import app.databinding.ReviewAddNewCardBinding
import app.listeners.StateListener
import payment.SavedPaymentCard
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder
import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView

/**
 * Adapter to inflate saved cards
 *
 * [cardList] refers to the list of user's saved cards
 *
 * [callback] refers to [StateListener]
 */
class SavedCardsAdapter(
    private val cardList: List<SavedPaymentCard>,
    val callback: StateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**View holder type for add card button*/
        const val TYPE_HEADER = 0
        /**View holder type for saved card items*/
        const val TYPE_SAVED_CARD = 1
    }

    /**
     * Position 0 is always the add card row, so an empty card list still shows one row.
     */
    override fun getItemCount(): Int = cardList.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            else -> TYPE_SAVED_CARD
        }
    }

    /**
     * Binds the view according to a respective holder type and its data
     *
     * Binds based on which view holder is used on a position. Then further by the type of the binding, each
     * properties are bound with elements to inflate.
     *
     * @param holder pointer to a view to be binded
     * @param position index of the data
     *
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddCardViewHolder -> {
                holder.binding.btnAddNewCard.setOnClickListener { callback.onDismiss() }
            }

            is ProductViewHolder -> {
                when (val binding = holder.binding) {
                    is ItemPaymentCardSavedBinding -> {
                        // Offset by 1 because the add card row takes position 0.
                        val reviewData = cardList[position - 1]

                        holder.itemView.apply {
                            binding.savedCardDetails.text = reviewData.cardDetails
                            val cardLabel = binding.savedNameOfCard
                            cardLabel.text = reviewData.nameOnCard
                            binding.cardTypeImage.apply {
                                // With no card type the resource id is 0, which leaves the image
                                // empty.
                                setImageResource(reviewData.paymentCardType?.iconRes ?: 0)
                                // The description is cleared too, so a recycled row keeps no stale
                                // text from another card.
                                contentDescription = reviewData.paymentCardType?.contentDescription ?: ""
                            }

                            binding.savedCardLabel.apply {
                                // The label shows only when labelText is non-null and non-empty.
                                // Both branches set visibility because rows are recycled.
                                if (reviewData.labelText?.isNotEmpty() == true) {
                                    visibility = View.VISIBLE
                                    text = reviewData.labelText
                                    background.setTint(reviewData.labelBgColor)
                                    setTextColor(reviewData.labelTextColor)
                                } else {
                                    // INVISIBLE keeps the label's space, so rows with and without
                                    // a label keep the same layout.
                                    visibility = View.INVISIBLE
                                }
                            }

                            // The whole row is clickable and hands the bound card to the callback.
                            setOnClickListener { callback.onStateChanged(reviewData) }

                            maskSensitiveView(binding.savedCardDetails)
                            maskSensitiveView(cardLabel)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // TYPE_ADD_CARD and TYPE_HEADER are both 0, so the header position builds the add card
        // row.
        return if (viewType == AddCardViewHolder.TYPE_ADD_CARD) {
            val binding = ReviewAddNewCardBinding.inflate(layoutInflater, parent)
            AddCardViewHolder(binding)
        } else {
            val binding = ItemPaymentCardSavedBinding.inflate(layoutInflater, parent)
            ProductViewHolder(binding)
        }
    }
}
