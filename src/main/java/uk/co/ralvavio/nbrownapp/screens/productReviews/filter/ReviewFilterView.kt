/*
 * Lays out five rating chips in a row, five stars first down to one, and funnels their clicks into
 * a single ratingChangedListener. Each chip's listener ignores the selection state and passes only
 * its star number, so the receiver must track what is selected. setRatingFilter pushes a
 * RatingFilter's flags onto the chips without firing any listener.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ReviewFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val fiveStarChip: RatingFilterChip
    val fourStarChip: RatingFilterChip
    val threeStarChip: RatingFilterChip
    val twoStarChip: RatingFilterChip
    val oneStarChip: RatingFilterChip

    /**
     * Read at click time, so it can be set after construction; it receives a star number from 5
     * down to 1.
     */
    var ratingChangedListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL

        fiveStarChip = RatingFilterChip(context)
        // Each chip gets a distinct string tag so it can be looked up by tag.
        fiveStarChip.tag = "tag_five_star_chip"
        fiveStarChip.setStar(5)
        fiveStarChip.selectionListener = {
            ratingChangedListener?.invoke(5)
        }
        addView(fiveStarChip)

        fourStarChip = RatingFilterChip(context)
        fourStarChip.tag = "tag_four_star_chip"
        fourStarChip.setStar(4)
        fourStarChip.selectionListener = {
            ratingChangedListener?.invoke(4)
        }
        addView(fourStarChip)

        threeStarChip = RatingFilterChip(context)
        threeStarChip.tag = "tag_three_star_chip"
        threeStarChip.setStar(3)
        threeStarChip.selectionListener = {
            ratingChangedListener?.invoke(3)
        }
        addView(threeStarChip)

        twoStarChip = RatingFilterChip(context)
        twoStarChip.tag = "tag_two_star_chip"
        twoStarChip.setStar(2)
        twoStarChip.selectionListener = {
            ratingChangedListener?.invoke(2)
        }
        addView(twoStarChip)

        oneStarChip = RatingFilterChip(context)
        oneStarChip.tag = "tag_one_star_chip"
        oneStarChip.setStar(1)
        oneStarChip.selectionListener = {
            ratingChangedListener?.invoke(1)
        }
        addView(oneStarChip)

        // Margins are set after every addView because addView gives each chip default
        // LinearLayout.LayoutParams; before that the chip's layoutParams is null and the cast
        // would fail. With 2 dp on each side, neighbouring chips end up 4 dp apart.
        val marginPx = dpToPx(2)

        val chipFiveLayoutParams = fiveStarChip.layoutParams as LinearLayout.LayoutParams
        chipFiveLayoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)
        val chipFourLayoutParams = fourStarChip.layoutParams as LinearLayout.LayoutParams
        chipFourLayoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)
        val chipThreeLayoutParams = threeStarChip.layoutParams as LinearLayout.LayoutParams
        chipThreeLayoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)
        val chipTwoLayoutParams = twoStarChip.layoutParams as LinearLayout.LayoutParams
        chipTwoLayoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)
        val chipOneLayoutParams = oneStarChip.layoutParams as LinearLayout.LayoutParams
        chipOneLayoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)

    }

    /**
     * Maps show5s to the leftmost chip down to show1s on the rightmost; percentages and enabled
     * state are left as they are.
     */
    fun setRatingFilter(filter: RatingFilter) {
        fiveStarChip.setChipSelected(filter.show5s)
        fourStarChip.setChipSelected(filter.show4s)
        threeStarChip.setChipSelected(filter.show3s)
        twoStarChip.setChipSelected(filter.show2s)
        oneStarChip.setChipSelected(filter.show1s)
    }
}
