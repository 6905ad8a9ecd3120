/*
 * Container view whose only work is inflating the seek bar layout into itself and exposing the
 * result through binding.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.WriteReviewSeekbarBinding

class WriteReviewSeekBarView : ConstraintLayout {

    /**
     * As a property initializer this runs after the superclass constructor, whichever constructor
     * is used, and passes this view as the parent so the layout's views become its children.
     */
    val binding = WriteReviewSeekbarBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
