package app.zenrimex.listeners

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexProductCarouselView

class CarouselButtonClickListener(val carousel: ZenriMexProductCarouselView, val action: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		// 0 is the thumbnail; any other value is the get-more button. A null callback does nothing.
		when (action) {
			0 -> carousel.onThumbnailClickListener?.invoke()
			else -> carousel.onGetMoreListener?.invoke()
		}
	}
}
