package app.zenrimex.listeners

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexProductCarouselView

class CarouselButtonClickListener(val carousel: ZenriMexProductCarouselView, val action: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Only 0 means next. Any other value pages back. A null callback does nothing.
		when (action) {
			0 -> carousel.bindNextPage?.invoke()
			else -> carousel.bindPreviousPage?.invoke()
		}
	}
}
