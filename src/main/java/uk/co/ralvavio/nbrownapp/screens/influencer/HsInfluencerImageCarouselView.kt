/*
 * A vertical container that inflates the image carousel layout. It sets up the layout's horizontal
 * list with page snapping and the fling-stopping touch listener.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uk.co.ralvavio.nbrownapp.helpers.PageSnapHelper
import uk.co.ralvavio.nbrownapp.R

class HsInfluencerImageCarouselView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	val recyclerView: RecyclerView

	init {
		val pageSnapHelper = PageSnapHelper()
		orientation = VERTICAL
		inflate(context, R.layout.view_image_carousel, this)
		// Throws if the inflated layout has no view with this id.
		recyclerView = findViewById(R.id.recycler_images)!!
		// Horizontal and not reversed, so the first item sits at the start.
		recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
		pageSnapHelper.attachToRecyclerView(recyclerView)
		recyclerView.addOnItemTouchListener(CarouselTouchListener())
	}
}
