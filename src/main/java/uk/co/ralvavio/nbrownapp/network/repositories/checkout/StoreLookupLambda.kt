/*
 * Captures coordinates and a result limit so that a parcel-shop search by location can be run
 * later by invoking this zero-argument function.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.SecretConstants

class StoreLookupLambda(
  private val repository: CheckoutRepository,
  private val lat: Double,
  private val lng: Double,
  private val maxResult: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    // Longitude is passed before latitude, both as decimal strings, e.g. lat 51.5 becomes "51.5".
    return repository.service.getParcelShopsByLocation(
      "PRINT_IN_STORE",
      "SHOP",
      maxResult,
      lng.toString(),
      lat.toString(),
      SecretConstants.SECRET_KEY
    )
  }
}
