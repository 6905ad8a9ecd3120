/*
 * Shows one star-rating chip with its star number and a percentage, and toggles a selected state
 * on click. Clicks land on the inflated root, flip selected only when percentOfReviews is above
 * zero, redraw through updateBackground, then report the current state to selectionListener.
 * setChipEnabled and updateBackground both set the background and elevation, so whichever runs
 * last decides the look.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.ReviewFilterChipBinding
import logging.Logger
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds

class RatingFilterChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val elevationPx: Float = dpToPx(2).toFloat()
    // A plain field, so that no accessor clashes with View.setSelected
    @JvmField
    var selected: Boolean = true
    /**
     * Zero blocks toggling in onClick; set it through setPercentage so the text matches.
     */
    var percentOfReviews: Float = 0f
    var selectionListener: ((Boolean) -> Unit)? = null
    val binding = ReviewFilterChipBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        binding.root.setBackgroundResource(DrawableIds.big_chip_active)
        binding.root.setOnClickListener(this)
        isClickable = true
    }

    fun hasReviews() = percentOfReviews > 0

    /**
     * Selected chips sit flat on the selected background; unselected ones are raised by
     * elevationPx. The background set in init stays only until this first runs.
     */
    fun updateBackground() {
        if (selected) {
            binding.root.setBackgroundResource(DrawableIds.big_chip_background_selected)
            elevation = 0f
        } else {
            binding.root.setBackgroundResource(DrawableIds.big_chip_background)
            elevation = elevationPx
        }
    }

    override fun onClick(view: View) {
        Logger.log("RatingFilterChip ${binding.starText.text} clicked")

        if (percentOfReviews>0) {
            selected = !selected
            updateBackground()
        }
        // The listener fires even when the chip has no reviews, and then passes the unchanged
        // state.
        selectionListener?.invoke(selected)
    }

    /**
     * Enabling leaves the background as it is, so after a disable a later updateBackground or
     * setChipSelected sets it again.
     */
    fun setChipEnabled(enabled: Boolean) {
        if (enabled) {
            isClickable = true
            binding.percentageText.visibility = View.VISIBLE
            binding.starImage.setImageResource(DrawableIds.ic_activated_star_black)
            binding.starText.setTextColor(ContextCompat.getColor(context, ColorResourceIds.nb_black))
            elevation = elevationPx
        } else {
            isClickable = false
            binding.root.setBackgroundResource(DrawableIds.big_chip_deactivated)
            binding.percentageText.visibility = View.GONE
            binding.starImage.setImageResource(DrawableIds.ic_deactivated_star)
            binding.starText.setTextColor(ContextCompat.getColor(context, ColorResourceIds.nb_grey_300))
            elevation = 0f
        }
    }

    /**
     * Does not call selectionListener, so changes made here are not reported.
     */
    fun setChipSelected(selected: Boolean) {
        this.selected = selected
        updateBackground()
    }

    /**
     * toInt truncates, so 42.9 shows as 42%, and 0.5 shows as 0% while hasReviews is still true.
     */
    fun setPercentage(_percentage: Float) {
        percentOfReviews = _percentage
        binding.percentageText.text = "${_percentage.toInt()}%"
    }

    fun setStar(starType: Int) {
        binding.starText.text = "$starType"
    }
}
