/*
 * Handles one location fix for the delivery screen. The newest coordinates are reverse-geocoded to
 * a postcode, and the delivery view model then compiles collection points for them on the IO
 * dispatcher. Missing or zero coordinates instead log a non-fatal analytics warning and post a
 * snackbar error. In every case the callback then unregisters itself from the fused location
 * client, so it acts on a single result.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.content.model.AnalyticsErrorLogger
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.StringResourceIds

class LocationUpdateCallback (val fragment: CheckoutDeliveryFragment) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locations = locationResult.locations
            // The newest fix is the last in the list, and an empty list or a null entry leaves x
            // and y null.
            val x = if (locations.isEmpty()) null else locations[(locations.size - 1)]?.longitude
            val y = if (locations.isEmpty()) null else locations[(locations.size - 1)]?.latitude

            // A zero latitude or longitude counts as no fix, so (0.0, 51.5) goes to the error
            // branch.
            if (x != null && x != 0.0 && y != null && y != 0.0) {
                var myPostCode = ""
                // Geocoding needs an attached context; without one the postcode stays empty and
                // the label fallback below is used.
                if (fragment.context != null) {
                    val gcd = Geocoder(fragment.requireContext())
                    // Asks for up to 10 addresses, and an IOException from the geocoder is treated
                    // as no addresses.
                    val addresses: List<Address>? = try { gcd.getFromLocation(y, x, 10) } catch (e: java.io.IOException) { null }
                    val postCodes: java.util.ArrayList<Address>? =
                        addresses?.filterTo(ArrayList()) { it.postalCode != null && it.postalCode.isNotEmpty() }
                    if (!postCodes.isNullOrEmpty()) {
                        myPostCode = postCodes.first().postalCode
                    }
                }
                val viewModel = fragment.deliveryViewModel
                // When no address has a postcode, the my-location label is passed instead.
                val myPostcodeConverted = if (myPostCode.isEmpty()) {
                    fragment.getString(StringResourceIds.delivery_cc_my_location)
                } else {
                    myPostCode
                }
                val noResultsError : String = fragment.getString(StringResourceIds.delivery_cc_no_result)
                viewModel.loadingState.value = Event(true)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.compileCollectionPointsResults(y, x, myPostcodeConverted, noResultsError)
                }
            } else {
                fragment.context?.let { context ->
                    val exception =
                        Exception(
                            String.format(
                                context.getString(StringResourceIds.non_fatal_no_location_data)
                            )
                        )
                    AnalyticsErrorLogger.logNonFatal(
                        "location_no_data",
                        "Warning",
                        exception
                    )
                }
                fragment.deliveryViewModel.errorEvent.value = Event(
                    SnackbarMessage(
                        textResource = TextOrResource(fragment.getString(StringResourceIds.delivery_cc_error_location_fail))
                    )
                )
            }
            fragment.mFusedLocationClient.removeLocationUpdates(this)
        }
    }
