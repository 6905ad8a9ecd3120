/*
 * Acts as a one-shot observer of the review list adapter. On the first insert or removal it
 * detaches itself and sets the view model's filterState to Event(false).
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import androidx.recyclerview.widget.RecyclerView
import ui.message.Event

internal class ReviewAdapterObserver(private val fragment: AllReviewsFragment) :
  RecyclerView.AdapterDataObserver() {
  override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    // Unregistering first stops later changes from firing it again, so it has to be registered
    // again to react to the next change.
    fragment.binding.recyclerView.adapter?.unregisterAdapterDataObserver(this)
    fragment.viewModel.filterState.value = Event(false)
  }

  override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
    fragment.binding.recyclerView.adapter?.unregisterAdapterDataObserver(this)
    fragment.viewModel.filterState.value = Event(false)
  }
}
