/*
 * Shows the selected star ratings as boxes labelled like "1 star" or "4 stars". Each box's click
 * goes through ClickRouter with the adapter, code 6 and that rating. Items are plain Ints compared
 * with IntegerDiffCallback.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.IncludeStarRatingBinding
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.screens.plp.filters.ClickRouter

class StarRatingFilterAdapter(
  val itemClicked: (Int) -> Unit
) : ListAdapter<Int, StarRatingViewHolder>(
  IntegerDiffCallback.INSTANCE
) {

  override fun onBindViewHolder(holder: StarRatingViewHolder, position: Int) {
    // The rating is read through bindingAdapterPosition from the holder's adapter rather than from
    // the position parameter.
    val starRating = holder.adapter.currentList[holder.bindingAdapterPosition]
    with(holder.binding) {
      // Only 1 is singular: 1 gives "1 star", while 0 and 3 give "0 stars" and "3 stars".
      starRatingText.text = "$starRating ${if (starRating == 1) "star" else "stars"}"
      root.setOnClickListener(ClickRouter(holder.adapter, 6, starRating))
    }
  }

  /**
   * Each holder keeps this adapter, so binding and click routing can reach its current list.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    StarRatingViewHolder(
      this,
      IncludeStarRatingBinding.bind(
        LayoutInflater.from(parent.context)
          .inflate(LayoutResources.item_star_rating_selected_rounded_box, parent, false)
      )
    )
}
