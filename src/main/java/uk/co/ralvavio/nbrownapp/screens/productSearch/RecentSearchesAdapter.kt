/*
 * Lists recent searches under a single header row, so adapter position p above 0 maps to
 * recentSearches[p - 1]. Rows reuse the predictive item binding but are tagged RECENT_SEARCH, and
 * the header holder wires up the clear button. onItemClicked and onArrowPressed are copied into
 * each holder when it is created, so a later change only reaches holders created afterwards.
 * onClearPressed is read at click time. The owning view assigns recentSearches and calls notify.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PredictiveRecentSearchItemBinding
import app.databinding.ViewRecentSearchesHeaderBinding
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds

class RecentSearchesAdapter(
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClicked: ((SearchSuggestion) -> Unit)? = null
    var onArrowPressed: ((String) -> Unit)? = null
    var onClearPressed: (() -> Unit)? = null

    /**
     * Shared store from getInstance; the owning view reaches the repository through it to load the
     * list.
     */
    val store = RecentSearchesStore.getInstance()
    val headerViewType = 1
    val itemViewType = 2

    var recentSearches: ArrayList<SearchSuggestion> = ArrayList()

    /**
     * Position 0 is always the header; when the list is empty the count is 0, so no header appears
     * at all.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) {
            headerViewType
        } else {
            itemViewType
        }
    }

    // Position 0 is the header, so a non-empty list has one extra row
    override fun getItemCount(): Int {
        return if(recentSearches.size == 0) {
            0
        } else {
            recentSearches.size + 1
        }
    }

    override fun getItemId(position: Int): Long {
        if (position == 0) {
            return 0
        }
        // The header's id is 0, and each item's id is its hashCode. SearchSuggestion does not
        // override hashCode, so the id follows object identity and a reloaded list gets new ids.
        return recentSearches[position - 1].hashCode().toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == headerViewType) {
            val binding = ViewRecentSearchesHeaderBinding.inflate(inflater, parent as RecyclerView)
            return ProductViewHolder(binding)
        } else if (viewType == itemViewType) {
            val binding = PredictiveRecentSearchItemBinding.inflate(inflater, parent as RecyclerView)
            // A missing item callback becomes a no-op to meet the holder's non-null parameter;
            // onArrowPressed is passed through as nullable.
            return SearchSuggestionViewHolder(
                SearchType.RECENT_SEARCH, binding, onItemClicked ?: {}, onArrowPressed
            )
        } else {
            // Only reached for a type other than 1 or 2, which getItemViewType never returns.
            throw Exception("Unknown view type in recent searches adapter: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchSuggestionViewHolder) {
            // Minus one skips the header; only item rows are SearchSuggestionViewHolder, so
            // position is at least 1 here.
            val suggestion = recentSearches[position - 1]
            holder.binding.predictiveText.text = suggestion.name
            holder.binding.arrowIcon.setOnClickListener {
                holder.onArrowPressed?.invoke(suggestion.name)
            }
            holder.binding.categoryText.text = String.format(
                holder.binding.root.context.getString(StringResourceIds.in_category),
                suggestion.category
            )
            // Only null hides the category, so an empty string still shows the formatted line,
            // unlike the predictive adapter. For null the text is formatted anyway but hidden.
            holder.binding.categoryText.visibility = if (suggestion.category == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.binding.root.setOnClickListener {
                holder.onSuggestionClicked(suggestion)
            }
            // This adapter only creates RECENT_SEARCH holders, so its rows always get the clock
            // icon.
            when (holder.searchType) {
                SearchType.PREDICTIVE_SEARCH ->
                    holder.binding.searchIcon.setImageResource(DrawableIds.ic_search)

                else ->
                    holder.binding.searchIcon.setImageResource(DrawableIds.ic_clock_24dp)
            }
            // Left padding is 15dp in pixels: at density 2.0 that is 30px. The other three sides
            // keep their current values.
            holder.binding.predictiveText.setPadding(
                (15 * holder.binding.predictiveText.context.resources.displayMetrics.density).toInt(),
                holder.binding.predictiveText.paddingTop,
                holder.binding.predictiveText.paddingRight,
                holder.binding.predictiveText.paddingBottom
            )
        } else if (holder is ProductViewHolder) {
            // The lambda reads onClearPressed when tapped, so a callback set after binding still
            // takes effect.
            holder.itemView.findViewById<View>(ResourceIds.clearButton)!!
                .setOnClickListener {
                    onClearPressed?.invoke()
                }
        }
    }
}
