/*
 * Read-only seek bar, disabled in each constructor, that shows a value from 1 to 3 as progress or
 * hides itself below 1.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar

class FixedSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isEnabled = false
    }

    /**
     * Hides the bar below 1, otherwise shows [fraction] on a scale from 1 to 3.
     */
    fun setFraction(fraction: Float) {
        if (fraction < 1f) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            // third is 33, and subtracting one third from both maps 1 to progress 0 and 3 to max
            // 66; for example, fraction 2 gives 66 minus 33, which is 33, half way.
            val third = (100 / 3f).toInt()
            progress = (third * fraction).toInt() - third
            max = (third * 3f).toInt() - third
        }
    }
}
