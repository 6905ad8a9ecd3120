/*
 * Handles taps on the reviews screen's sort and star-filter controls, choosing its behaviour from
 * the integer action it was built with. Action 0 rebuilds the sort options for the owner's sort
 * bottom sheet and opens it. Actions 1 to 5 toggle star ratings 5 down to 1, and any other value
 * clears every star filter and refreshes the list. All state lives on the AllReviewsFragment
 * passed in as owner, so its selected ratings, sort adapter and sheet controller are read at click
 * time.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import android.view.View
import app.reviews.model.ReviewOption
import uk.co.ralvavio.nbrownapp.StringResourceIds

class BottomSheetClickListener(
    val owner: AllReviewsFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(AllReviewsFragment.Companion) {
                    owner.bottomSheetReviewSortBinding.summaryBox.titleView.text =
                        owner.getString(StringResourceIds.sort)
                    val sortAdapter = owner.bottomSheetReviewSortAdapter
                    // Rating sorts are hidden only when exactly one star level is selected; with
                    // none or several, they are offered.
                    val singleFilterActive =
                        owner.selectedStarRatings.size == 1
                    // The work is done on a list mapped through ReviewOption.copyOf, which is then
                    // submitted and stored back as sortOptions in one step.
                    val prevSortOptions =
                        sortAdapter.sortOptions.map { ReviewOption.copyOf(it) }
                            .toMutableList()
                    val optionsToRemove = mutableListOf<ReviewOption>()
                    val lowToHighSet = sortAdapter.ratingLowToHigh
                    val highToLowSet = sortAdapter.ratingHighToLow
                    var toSetDefault = false
                    if (singleFilterActive) {
                        // a single star filter is active: drop the rating sort options
                        prevSortOptions.forEach {
                            if (it.key == highToLowSet.key || it.key == lowToHighSet.key) {
                                optionsToRemove.add(it)
                                //case where user selected one sort option and then one filter
                                if(it.selected) {
                                    it.selected = false
                                    toSetDefault = true
                                }
                            }
                        }
                    } else {
                        // regular case of one sort and multifilters
                        if (!prevSortOptions.contains(highToLowSet) && !prevSortOptions.contains(
                                lowToHighSet
                            )
                        ) {
                            // Inserting at positions 2 and 3 needs at least two options already in
                            // the list. For example, [A, B, C] becomes [A, B, HighToLow,
                            // LowToHigh, C].
                            prevSortOptions.add(2, highToLowSet)
                            prevSortOptions.add(3, lowToHighSet)
                        }
                    }

                    if (optionsToRemove.isNotEmpty()) {
                        prevSortOptions.removeAll(optionsToRemove)
                    }

                    // If a removed rating sort was selected, the first remaining option becomes
                    // the only selected one. For example, [Newest, Oldest, HighToLow*] under one
                    // star filter ends as [Newest*, Oldest].
                    if(toSetDefault) {
                        prevSortOptions.forEach{
                            it.selected = prevSortOptions[0] == it
                        }
                    }
                    sortAdapter.let {
                        it.submitList(prevSortOptions.toList())
                        it.sortOptions = prevSortOptions
                    }

                    owner.bottomSheetController.showBottomSheet(
                        popupBinding = owner.bottomSheetReviewSortBinding,
                        context = owner.requireContext(),
                        isCancelable = false,
                        expand = true,
                    )
                }
            }
            // Actions 1 to 5 map to rating 6 minus the action, so action 1 toggles five stars and
            // action 5 toggles one star.
            1 -> {
                with(AllReviewsFragment.Companion) {
                    owner.toggleStarRating(5)
                }
            }
            2 -> {
                with(AllReviewsFragment.Companion) {
                    owner.toggleStarRating(4)
                }
            }
            3 -> {
                with(AllReviewsFragment.Companion) {
                    owner.toggleStarRating(3)
                }
            }
            4 -> {
                with(AllReviewsFragment.Companion) {
                    owner.toggleStarRating(2)
                }
            }
            5 -> {
                with(AllReviewsFragment.Companion) {
                    owner.toggleStarRating(1)
                }
            }
            else -> {
                // Any action outside 0 to 5 resets to no star filter, then updates the filter
                // controls and reloads the reviews.
                with(AllReviewsFragment.Companion) {
                    owner.selectedStarRatings.clear()
                    owner.updateStarRatingFilter()
                    owner.refreshReviewList()
                }
            }
        }
    }
}
