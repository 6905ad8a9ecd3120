/*
 * Lets a user pick a star rating from one to five, or clear it, while writing a review. Each
 * constructor inflates the layout through the binding and then wires click listeners to the five
 * star buttons and the clear button. The static select and clear functions route into
 * setStarRating, which picks the description text and the buttons to fill, and updateStarViews
 * then redraws every star, the description and the clear button in one pass.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.WriteReviewStarRatingBinding
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.StringResourceIds

class WriteReviewStarRatingView : ConstraintLayout {

    /**
     * Being a property initializer, this inflates before any constructor body runs, which is why
     * bindClickListeners can already reach the buttons.
     */
    val binding = WriteReviewStarRatingBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context) {
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bindClickListeners()
    }

    /**
     * Ratings 1 to 5 fill that many stars from the first and show the matching description; 0
     * fills none and hides the text; any other value matches no branch and leaves the view
     * unchanged. For example, 3 fills star1 to star3 only.
     */
    private fun setStarRating(rating: Int) {
        when (rating) {
            0 -> {
                updateStarViews(null)
            }
            1 -> {
                updateStarViews(
                    context.getString(StringResourceIds.star_rating_value_1_text),
                    binding.star1Button
                )
            }
            2 -> {
                updateStarViews(
                    context.getString(StringResourceIds.star_rating_value_2_text),
                    binding.star1Button,
                    binding.star2Button
                )
            }
            3 -> {
                updateStarViews(
                    context.getString(StringResourceIds.star_rating_value_3_text),
                    binding.star1Button,
                    binding.star2Button,
                    binding.star3Button
                )
            }
            4 -> {
                updateStarViews(
                    context.getString(StringResourceIds.star_rating_value_4_text),
                    binding.star1Button,
                    binding.star2Button,
                    binding.star3Button,
                    binding.star4Button
                )
            }
            5 -> {
                updateStarViews(
                    context.getString(StringResourceIds.star_rating_value_5_text),
                    binding.star1Button,
                    binding.star2Button,
                    binding.star3Button,
                    binding.star4Button,
                    binding.star5Button
                )
            }
        }
    }

    /**
     * Star buttons get indices 0 for star1 up to 4 for star5, and the clear button gets 5.
     */
    private fun bindClickListeners() {
        binding.star1Button.setOnClickListener(StarRatingClickListener(this, 0))
        binding.star2Button.setOnClickListener(StarRatingClickListener(this, 1))
        binding.star3Button.setOnClickListener(StarRatingClickListener(this, 2))
        binding.star4Button.setOnClickListener(StarRatingClickListener(this, 3))
        binding.star5Button.setOnClickListener(StarRatingClickListener(this, 4))
        binding.clearRatingButton.setOnClickListener(StarRatingClickListener(this, 5))
    }

    /**
     * Resetting all five stars before filling the given ones lets a lower rating undo a higher
     * one: going from 4 to 2 empties star3 and star4.
     */
    private fun updateStarViews(textValue: String?, vararg buttons : ImageButton){
        binding.apply {
            star1Button.setImageResource(DrawableIds.ic_single_star_background)
            star2Button.setImageResource(DrawableIds.ic_single_star_background)
            star3Button.setImageResource(DrawableIds.ic_single_star_background)
            star4Button.setImageResource(DrawableIds.ic_single_star_background)
            star5Button.setImageResource(DrawableIds.ic_single_star_background)

            for (button in buttons) {
                button.setImageResource(DrawableIds.ic_single_star_filled)
            }

            ratingDescription.apply {
                // Null or empty text blanks the description and makes it INVISIBLE, so it keeps
                // its space in the layout.
                if (textValue.isNullOrEmpty()) {
                    setText("")
                    visibility = View.INVISIBLE
                } else {
                    setText(textValue)
                    visibility = View.VISIBLE
                }
            }
            // The clear button is shown on every call, including a zero rating, so clearRating
            // must hide it afterwards.
            clearRatingButton.visibility = View.VISIBLE
        }
    }

    companion object {

        @JvmStatic fun clearRating(view: WriteReviewStarRatingView) {
            view.setStarRating(0)
            // This must follow setStarRating(0), because that call makes the clear button visible;
            // swapping the two lines would leave it shown.
            view.binding.clearRatingButton.visibility = View.GONE
        }

        @JvmStatic fun selectOneStar(view: WriteReviewStarRatingView) {
            view.setStarRating(1)
        }

        @JvmStatic fun selectTwoStars(view: WriteReviewStarRatingView) {
            view.setStarRating(2)
        }

        @JvmStatic fun selectThreeStars(view: WriteReviewStarRatingView) {
            view.setStarRating(3)
        }

        @JvmStatic fun selectFourStars(view: WriteReviewStarRatingView) {
            view.setStarRating(4)
        }

        @JvmStatic fun selectFiveStars(view: WriteReviewStarRatingView) {
            view.setStarRating(5)
        }

    }

}
