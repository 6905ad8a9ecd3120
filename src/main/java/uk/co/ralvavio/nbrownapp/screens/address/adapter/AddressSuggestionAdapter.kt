/*
 * Shows address lookup suggestions between a fixed header row and a footer row. Row 0 is the
 * header, rows 1 to n are suggestions and row n+1 is the footer. Callers fill the public
 * suggestions list and must notify the adapter themselves, since nothing here calls notify. Each
 * suggestion row's text and chevron depend on its type. Tapping a row hands the suggestion to the
 * listener's onEvent, while the footer button calls onDone.
 */
package uk.co.ralvavio.nbrownapp.screens.address.adapter

import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChevronItemBinding
import listeners.Listener
import drabevio.DrabevioFind
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder

class AddressSuggestionAdapter(val callback: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable; the row count follows its size only after the adapter is notified.
     */
    val suggestions = ArrayList<DrabevioFind>()

    /**
     * The header and footer are counted even with no suggestions, giving 2 rows with the footer at
     * position 1.
     */
    override fun getItemCount(): Int {
        return suggestions.size + 2
    }

    /**
     * For 3 suggestions, position 0 is the header, 1 to 3 are items and 4 is the footer, since 4 >
     * 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_HEADER
            position > suggestions.size -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SuggestionHeaderViewHolder -> {
                // Header and footer roots get no click action, which clears any listener the
                // recycled view may still hold.
                holder.binding.rootView.setOnClickListener(null)
            }

            is SuggestionFooterViewHolder -> {
                with(holder) {
                    binding.rootView.setOnClickListener(null)
                    // The footer button ends the lookup so the address can be typed by hand.
                    binding.footerButton.setOnClickListener { callback.onDone() }
                }
            }

            else -> {
                val currentItem =
                    suggestions[position - 1] // -1 because the first item is the header
                with(holder.itemView) {
                    // Binding again from the item view reaches the same views that
                    // onCreateViewHolder wrapped.
                    val binding = ChevronItemBinding.bind(this)

                    // Address results show the text and description joined by a comma, so "A" and
                    // "B" show as "A, B". NotFound shows only the description, and any other type
                    // shows the description with the chevron visible.
                    if (currentItem.type == "Address") {
                        binding.contentText.text =
                            StringBuilder().append(currentItem.text)
                                .append(", ")
                                .append(currentItem.description)
                                .toString()
                        binding.chevron.visibility = View.GONE
                    } else if (currentItem.type == "NotFound") {
                        binding.contentText.text = currentItem.description
                        binding.chevron.visibility = View.GONE
                    } else {
                        binding.contentText.text = currentItem.description
                        binding.chevron.visibility = View.VISIBLE
                    }

                    // A new listener is made on each bind, so it always carries the suggestion
                    // currently shown in this row.
                    // "NotFound" suggestions are not passed to the callback.
                    this.setOnClickListener {
                        if (currentItem.type != "NotFound") callback.onEvent(currentItem)
                    }

                    maskSensitiveView(binding.contentText)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types fall through to the suggestion row, so VIEW_TYPE_ITEM needs no branch
        // of its own.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view =
                    inflater.inflate(LayoutIds.item_address_suggestion_header, parent, false)
                SuggestionHeaderViewHolder(view)
            }

            VIEW_TYPE_FOOTER -> {
                val view =
                    inflater.inflate(LayoutIds.item_address_suggestion_footer, parent, false)
                SuggestionFooterViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(LayoutIds.item_address_suggestion, parent, false)
                val binding = ChevronItemBinding.bind(view)
                ProductViewHolder(binding)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0

        const val VIEW_TYPE_ITEM = 1

        const val VIEW_TYPE_FOOTER = 2
    }
}
