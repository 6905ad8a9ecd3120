package uk.co.ralvavio.nbrownapp.screens.checkout

/**
 * Object class to hold keys and values of constants
 */
object CheckoutConfig {

  /**
   * Remote-config key for the terms page deeplink; it must match the configured key name exactly.
   */
  const val KEY_DELIVERY_SUBSCRIPTION_TERMS_AND_CONDITIONS_DEEPLINK =
    "deliverySubscription_termsAndConditions_deeplink"
}
