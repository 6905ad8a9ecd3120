/*
 * Opens a CMS page from the deep link that remote config holds under the delivery-subscription
 * terms key; without a checkout activity it does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class TermsAndConditionsClickHandler(
  private val viewModel: CheckoutDeliveryFragment
) : () -> Unit {

  override fun invoke() {
    viewModel.checkoutActivity?.let {
      it.nbNavigator.openCmsPage(
        RepositoryAccessor.repository.remoteConfig.getConfigValue(
          CheckoutConfig.KEY_DELIVERY_SUBSCRIPTION_TERMS_AND_CONDITIONS_DEEPLINK))
    }
  }
}
