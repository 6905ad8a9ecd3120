package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.graphics.Rect
import android.view.View
import uk.co.ralvavio.nbrownapp.core.analytics.CarouselViewedEvent

class ProductScrollChangeListener(val productPage: ProductDetailsFragment) : View.OnScrollChangeListener {
    var lastSection: String? = null

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollBounds = Rect()
        v.getHitRect(scrollBounds)

        // lastSection starts null, so nothing is reported while no variant is selected.
        val currentSection = productPage.viewModel.selectedVariant.value?.sku9

        // Report the carousel once per variant, when it first becomes visible
        if (lastSection != currentSection && productPage.binding.carousel.getLocalVisibleRect(scrollBounds)) {
            productPage.viewModel.analyticsService.trackEvent(CarouselViewedEvent)
            lastSection = currentSection
        }
    }

    /**
     * An item added from the page re-arms the carousel report, so the carousel is reported again
     * the next time it scrolls into view.
     */
    fun itemAddedLogic(count: Int) {
        if (count > 0) lastSection = null
    }
}
