/*
 * A click action that records a "shop_the_look_image" analytics event titled by the carousel
 * model. It then asks the main activity's navigator to open home at the model's position.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.config.AnalyticsEventData

class ShopTheLookAction(
 private val fragment: ProductDetailsFragment,
 private val carouselViewModel: PDPCarouselModel
) : () -> Unit {
 override fun invoke() {
  fragment.analyticsTracker.trackEvent(
   AnalyticsEventData(
    eventName = "shop_the_look_image",
    page = carouselViewModel.analyticsTitle
   )
  )
  // Safe calls skip the navigation when there is no main activity or navigator.
  fragment.mainActivity?.nbNavigator?.openHome(
   true,
   carouselViewModel.zenriMexPosition
  )
 }
}
