/*
 * Bundles the request and response objects for card validation, credit payment and digital
 * authorisation into one Serializable value, with every field defaulting to null. The three
 * response-side card and digital fields are var so they can be filled in after construction.
 * Serialization only succeeds if the field objects are themselves serializable at runtime.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

import credit.PayViaCreditRequest
import peldenor.PeldeNorValidationRequest
import peldenor.PeldeNorValidationResponse
import payment.auth.DigitalAuthRequest
import payment.auth.DigitalAuthResponse
import java.io.Serializable

data class PlaceOrderPayment(
    var cardAuthRequest: PeldeNorValidationRequest? = null,
    var cardAuthResponse: PeldeNorValidationResponse? = null,
    val payViaCreditRequest: PayViaCreditRequest? = null,
    val creditDisplayBrandName: String? = null,
    val digitalAuthRequest: DigitalAuthRequest? = null,
    var digitalAuthResponse: DigitalAuthResponse? = null
) : Serializable
