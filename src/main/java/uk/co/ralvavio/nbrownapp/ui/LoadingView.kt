package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.PageContentBinding

/**
 * View that shows the loading layout.
 */
open class LoadingView : RelativeLayout {

    /**
     * The main constructor for a loading view.
     */
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    /**
     * The main constructor for a loading view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    /**
     * The main constructor for a loading view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    private fun inflateLayout() {
        // In the layout editor preview nothing is inflated, so the view shows empty there.
        if (!isInEditMode) {
            val layoutInflater = LayoutInflater.from(context)
            // attachToParent is true, so the content is added as a child of this view.
            PageContentBinding.inflate(layoutInflater, this, true)
        }
    }
}
