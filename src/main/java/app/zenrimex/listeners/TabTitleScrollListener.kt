/*
 * Hides the carousel's tab title once the list's horizontal scroll offset passes 300 px. It shows
 * the title again at 300 or below, checked on every scroll callback.
 */
package app.zenrimex.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexProductCarouselView

class TabTitleScrollListener(val carousel: ZenriMexProductCarouselView) : RecyclerView.OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)

		val offsetNbInt = recyclerView.computeHorizontalScrollOffset()
		if (offsetNbInt > 300) {
			carousel.tvTabTitle.visibility = View.GONE
		} else {
			carousel.tvTabTitle.visibility = View.VISIBLE
		}
	}
}
