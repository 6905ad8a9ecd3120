/*
 * Lists product reviews under a summary header. Position 0 always uses the summary view type and
 * every later position is a review row. The header binds the rating distribution chips, and their
 * taps go through RatingFilterToggle, which flips flags in the shared ratingFilter and then runs
 * ReviewExpandAction. updateItems rebuilds the rows from those flags. averageRating and
 * ratingFilter live in the companion, so every instance shares them and each new adapter resets
 * them.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductReviewHeaderBinding
import app.databinding.ProductReviewItemBinding
import app.reviews.model.DisplayReviewObject
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ReviewsSectionBinder
import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.RatingFilter

class ReviewsAdapter(context: Context, val response: DisplayReviewObject? = null) :
    RecyclerView.Adapter<ReviewBaseViewHolder>() {
    /**
     * One blank item, put at position 0 as the header placeholder when no filter is on and the
     * list is empty.
     */
    val defaultItems: ArrayList<ReviewDisplayItem> = arrayListOf(ReviewDisplayItem())
    private val items: ArrayList<ReviewDisplayItem> = arrayListOf()

    init {
        // Every new adapter starts with a cleared rating and filter
        averageRating = 0f
        ratingFilter = RatingFilter()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ReviewBaseViewHolder, position: Int) {
        // Position 0 is the summary header; when response is null it is left unbound and only made
        // non-recyclable.
        if (position == 0) {
            if (response != null) {
                val bindData = holder as SummaryViewHolder
                val toggleReviewAction = ReviewExpandAction(adapter = this)
                // While averageRating is 0, as it is straight after construction, the whole header
                // is hidden.
                if (averageRating == 0f) {
                    holder.itemView.visibility = View.GONE
                } else {
                    val ratingsList =
                        response.distibution?.mapNotNull { it.rating } ?: arrayListOf()

                    bindData.itemView.visibility = View.VISIBLE

                    // Bind up the header view to the data
                    @Suppress("ViewConstructor")
                    val sectionBinder = ReviewsSectionBinder(bindData.itemView)
                    sectionBinder.bind(response)

                    // Rating filters
                    bindData.binding.filterView.setRatingFilter(ratingFilter)
                    val filterToggle = RatingFilterToggle(ratingsList, response, toggleReviewAction)
                    bindData.binding.filterView.ratingChangedListener = filterToggle
                    // Chip percentages are each rating's share of all counts; for example counts 3
                    // and 1 give a total of 4, a factor of 25, and chips of 75 and 25.
                    val total = response.distibution?.sumBy { it.count ?: 0 } ?: 0
                    val percentageFactor = 100f / total
                    val filterView = bindData.binding.filterView
                    val oneStarChip = filterView.oneStarChip
                    val twoStarChip = filterView.twoStarChip
                    val threeStarChip = filterView.threeStarChip
                    val fourStarChip = filterView.fourStarChip
                    val fiveStarChip = filterView.fiveStarChip
                    response.distibution?.forEach {
                        val percentage = (it.count ?: 0) * percentageFactor
                        when (it.rating) {
                            1 -> oneStarChip.setPercentage(percentage)
                            2 -> twoStarChip.setPercentage(percentage)
                            3 -> threeStarChip.setPercentage(percentage)
                            4 -> fourStarChip.setPercentage(percentage)
                            5 -> fiveStarChip.setPercentage(percentage)
                        }
                    }
                    // Each chip is enabled from its own hasReviews result, checked after its
                    // percentage has been set above.
                    fiveStarChip.setChipEnabled(fiveStarChip.hasReviews())
                    fourStarChip.setChipEnabled(fourStarChip.hasReviews())
                    threeStarChip.setChipEnabled(threeStarChip.hasReviews())
                    twoStarChip.setChipEnabled(twoStarChip.hasReviews())
                    oneStarChip.setChipEnabled(oneStarChip.hasReviews())
                }

            }

            // Keeps the header view from being recycled for another position, since it holds
            // listeners bound to this response.
            holder.setIsRecyclable(false)
        } else {
            // Every position above 0 is a review row, matching getItemViewType.
            val bindData = holder as ReviewBindingViewHolder
            val item = items[position]
            with(bindData.binding) {
                reviewTitleView.text = item.title
                // A null review shows empty text, and a null rating shows 0 stars.
                reviewView.text = item.review ?: ""
                dateView.text = item.timeLabel
                val rating = (item.rating?.toFloat() ?: 0f)

                ratingView.setRating(rating)

            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewBaseViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> SummaryViewHolder(ProductReviewHeaderBinding.inflate(inflater, parent as RecyclerView))
            else -> ReviewBindingViewHolder(ProductReviewItemBinding.inflate(inflater, parent as RecyclerView))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }


    /**
     * Rebuilds the rows from the current filter: clear true replaces the rows, false appends to
     * them. With any flag on, only ratings whose flag is set plus rating -1 are kept; for example,
     * show5s alone with incoming ratings 5, 3 and -1 keeps 5 and -1. With no flag on, everything
     * except -1 is kept; null and out-of-range ratings are dropped only when a filter is on.
     */
    fun updateItems(it: ArrayList<ReviewDisplayItem>, clear: Boolean) {
        if (clear) {
            items.clear()
        }
        val filterEnabled = ratingFilter.show5s ||
                ratingFilter.show4s ||
                ratingFilter.show3s ||
                ratingFilter.show2s ||
                ratingFilter.show1s
        if (filterEnabled) {
            it.forEach {
                when (it.rating) {
                    5 -> if (ratingFilter.show5s) {
                        items.add(it)
                    }
                    4 -> if (ratingFilter.show4s) {
                        items.add(it)
                    }
                    3 -> if (ratingFilter.show3s) {
                        items.add(it)
                    }
                    2 -> if (ratingFilter.show2s) {
                        items.add(it)
                    }
                    1 -> if (ratingFilter.show1s) {
                        items.add(it)
                    }
                    -1 -> items.add(it)
                }
            }

        } else {
            // Fills position 0, which onBindViewHolder always binds as the header; the filtered
            // path adds no placeholder.
            if (items.isEmpty()) {
                items.add(defaultItems.first())
            }
            it.forEach {
                // Same as rating != -1, so null ratings are kept here.
                if (it.rating == null || it.rating != -1) {
                    items.add(it)
                }
            }
        }
        // Refreshes every row, including the header.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Shared by every ReviewsAdapter and reset whenever one is created.
         */
        var averageRating: Float = 0f
        var ratingFilter = RatingFilter()
    }
}
