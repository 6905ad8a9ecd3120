/*
 * Lists review sort choices as rows, bolding and ticking the selected one, hiding the separator
 * under the last row and sending row taps through ClickRouter. Rows come from whatever list is
 * submitted to the ListAdapter; sortOptions starts with six choices, Most recent selected, and the
 * binding code here never reads it.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewSortItemBinding
import app.reviews.model.ReviewOption
import app.reviews.model.SortOptionDiffCallbacks
import uk.co.ralvavio.nbrownapp.screens.plp.filters.ClickRouter

class SortOptionAdapter(
  val optionClicked: (ReviewOption) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(SortOptionDiffCallbacks) {

  /**
   * The two rating options are fields reused inside sortOptions, so the same instances appear in
   * both places.
   */
  val ratingHighToLow = ReviewOption("Rating high to low", false)
  val ratingLowToHigh = ReviewOption("Rating low to high", false)
  var sortOptions: List<ReviewOption> = listOf(ReviewOption("Most recent", true), ReviewOption("Most helpful", false), ratingHighToLow, ratingLowToHigh, ReviewOption("Oldest", false), ReviewOption("Reviews with images", false))

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as SortOptionViewHolder).apply {
      // The row is read from currentList at bindingAdapterPosition, not from the position
      // argument; the cast needs every submitted item to be a ReviewOption even though the list is
      // typed Any.
      val optionPosition = bindingAdapterPosition
      val adapter = adapter
      val review = adapter.currentList[optionPosition] as ReviewOption
      binding.sortOptionText.text = review.label
      if (review.selected) {
        binding.sortOptionText.typeface = Typeface.DEFAULT_BOLD
        binding.optionSelectedIcon.visibility = View.VISIBLE
      } else {
        binding.sortOptionText.typeface = Typeface.DEFAULT
        binding.optionSelectedIcon.visibility = View.GONE
      }
      // Only the last row hides its separator: with six options, rows 0 to 4 show it and row 5
      // does not. Because this reads itemCount, a row bound before the list changes size keeps its
      // old separator state until it is bound again.
      if (bindingAdapterPosition != adapter.itemCount - 1) {
        binding.separator.visibility = View.VISIBLE
      } else {
        binding.separator.visibility = View.GONE
      }
      // The listener is replaced on every bind so it carries the option now shown, together with
      // the adapter and code 4.
      binding.root.setOnClickListener(ClickRouter(adapter, 4, review))
    }
  }

  /**
   * viewType is not read; every row inflates the same sort item layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return SortOptionViewHolder(this,
      ReviewSortItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
  }
}
