/*
 * Holds one star rating box's binding together with the adapter that created it. This lets
 * onBindViewHolder read that adapter's current list through the holder.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IncludeStarRatingBinding

class StarRatingViewHolder(
  val adapter: StarRatingFilterAdapter,
  val binding: IncludeStarRatingBinding
) : RecyclerView.ViewHolder(binding.root) {
  companion object {

    const val DEFAULT_INDEX = 0
  }
}
