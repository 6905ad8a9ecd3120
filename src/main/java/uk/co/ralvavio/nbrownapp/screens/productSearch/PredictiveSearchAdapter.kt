/*
 * Shows predictive search suggestions in a RecyclerView, bolding and colouring each
 * case-insensitive match of the current query inside every suggestion name. The caller assigns
 * query and suggestions and then notifies the adapter, because nothing here calls a notify method.
 * Each row shows an optional category line. Its arrow and row clicks go to the constructor
 * callbacks, which are routed through the view holder.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PredictiveRecentSearchItemBinding
import java.util.Locale
import androidx.core.content.ContextCompat
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds

class PredictiveSearchAdapter(
    val onArrowPressed: ((String) -> Unit)?,
    val onSuggestionClicked: (SearchSuggestion) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by the caller; getItemCount reads its size, so the adapter must be
     * notified after each assignment.
     */
    var suggestions = emptyList<SearchSuggestion>()
    var query = ""

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SearchSuggestionViewHolder.
        val holder = holder as SearchSuggestionViewHolder
        val suggestion = suggestions[position]
        val wordSearched = this.query

        val binding = holder.binding
        val context = binding.root.context
        val predictedSearch = suggestion.name
        val spannableText = SpannableString(predictedSearch)

        // Highlight every occurrence of the searched text, ignoring case
        var startIndex = predictedSearch.lowercase(Locale.getDefault())
            .indexOf(wordSearched.lowercase(Locale.getDefault()))
        // Example: name "Red dress", query "dress": indexOf gives 4, so both spans cover 4 to 9;
        // the next search starts at 5, finds nothing, returns -1 and ends the loop.
        while (startIndex >= 0) {
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex, wordSearched.length + startIndex,
                0
            )
            spannableText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorResourceIds.nb_info)),
                startIndex, wordSearched.length + startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Searching from startIndex + 1 also finds overlapping matches: query "aa" in "aaa"
            // gets spans starting at 0 and 1.
            startIndex = predictedSearch.lowercase(Locale.getDefault())
                .indexOf(wordSearched.lowercase(Locale.getDefault()), startIndex + 1)
        }
        binding.predictiveText.text = spannableText

        val category = suggestion.category
        // A null or empty category hides the line with GONE so it takes no space; otherwise the
        // in_category string is formatted with it.
        if (!category.isNullOrEmpty()) {
            binding.categoryText.text = String.format(
                binding.root.context.getString(StringResourceIds.in_category),
                suggestion.category
            )
            binding.categoryText.visibility = View.VISIBLE
        } else {
            binding.categoryText.visibility = View.GONE
        }
        // Listeners are set again on every bind because holders are reused for other positions;
        // each lambda captures this position's suggestion.
        binding.arrowIcon.setOnClickListener {
            holder.onArrowPressed?.invoke(suggestion.name)
        }
        binding.root.setOnClickListener {
            holder.onSuggestionClicked(suggestion)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The holder is tagged PREDICTIVE_SEARCH and keeps the adapter's callbacks, which the bind
        // step reads back from the holder.
        val binding = PredictiveRecentSearchItemBinding.inflate(inflater, parent as RecyclerView)
        return SearchSuggestionViewHolder(
            SearchType.PREDICTIVE_SEARCH, binding,
            onSuggestionClicked, onArrowPressed
        )
    }
}
