/*
 * Decides how one attestation request starts and passes it to AttestationRepository. attest()
 * first rejects the request with code 10001 when the Play Integrity cool-down or the ten-minute
 * block in SafetyNetAttestation is active. Otherwise it reuses the cached nonce while that nonce
 * is neither expired nor over its usage limit, and if not it asks the server for a new one through
 * NonceCallback. Early exits go through repository.failAttestation, and the other paths continue
 * in attestWithPlayIntegrity.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import android.content.Context
import app.content.model.ErrorBffAttestation
import app.prefs.PrefsHelper
import app.prefs.SafetyNetAttestation
import app.brand.BrandHelper
import logging.Logger2
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffNonceResponse2
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

/**
 * deviceId and accountRef are passed unchanged to every repository call so that failures can name
 * the device and account; productCallType only chooses the wording of the blocked-attestation
 * error.
 */
class AttestationCoroutine(
        private val repository: AttestationRepository,
        private val context: Context,
        private val deviceId: String,
        private val callback: ResultCallback,
        private val accountRef: String,
        private val productCallType: PageType)
{
    fun attest() {

        // The cool-down check runs only while Play Integrity is enabled; with it disabled, the
        // flow goes straight to the ten-minute check.
        if (SafetyNetAttestation.isPlayIntegrityEnabled) {
            // First retry can only happen after 5 seconds cool down
            if (!SafetyNetAttestation.isPlayIntegrityEnabled || SafetyNetAttestation.isPlayIntegrityFailWindowOpen) {
                Logger2.d("BFF Attestation error: Within 5 sec first retry cool down")
                // Uses the same code, 10001, as the ten-minute block below.
                repository.failAttestation("Within 5 sec first retry cool down", 10001, callback, deviceId, accountRef)
                return
            }
        }

        // When attestation is not allowed, no network call is made: a user-facing error is
        // published and the request fails with 10001.
        if (!SafetyNetAttestation.isAttestationAllowed()) { //do not make a safety net api call and return the result as an error
            var message = ""
            // message says where the user can continue on the website; for PageType.BAG it is the
            // brand name followed by /shop/viewbag/ViewBag.action, and OTHER leaves it empty.
            when (productCallType) {
                PageType.HOME, PageType.PRODUCT -> message = BrandHelper.getBrandName()
                PageType.CHECKOUT -> message = BrandHelper.getBrandName() + "/shop/responsiveCheckout/responsiveCheckout.action "
                PageType.BAG -> message = BrandHelper.getBrandName() + "/shop/viewbag/ViewBag.action"
                PageType.WISHLIST -> message = BrandHelper.getBrandName() + "/shop/viewbag/WishListView.action"
                PageType.OTHER -> {}
            }
            var errorMessage = ""
            // Checkout, bag and wishlist get the checkout wording, and the other page types get
            // the generic device-validation wording.
            when (productCallType) {
                PageType.HOME, PageType.PRODUCT, PageType.OTHER -> errorMessage = "We are having issues validating your device. Please try again later or try our website."
                PageType.CHECKOUT, PageType.BAG, PageType.WISHLIST -> errorMessage = "We're having a problem with our app checkout, try our website to complete your purchase:"
            }
            // The error is published before the failure so that subscribers to attestationErrors
            // receive the text as well as the callback receiving the failure.
            AttestationRepository.attestationErrors.publish(ErrorBffAttestation(errorMessage, message))
            Logger2.d("BFF Attestation error: Ten minute timeout active")
            repository.failAttestation("BFF Attestation ten minute timeout active", 10001, callback, deviceId, accountRef)
            return
        }
        var deviceToken = ""
        val sessionPayload: String?
        if (!SafetyNetAttestation.isAttestationExpired && !SafetyNetAttestation.isUsageLimitReached) {                // Use the cached nonce if it exists and has not expired
            // Reads the stored nonce from the SafetyNetBff preferences with an empty default; a
            // null or empty value falls through to a fresh server request.
            sessionPayload = PrefsHelper.getString(MainApplication.instance.applicationContext, "SafetyNetBff", "nonce", "")
            if (sessionPayload != null) {
                deviceToken = sessionPayload
            }
        }
        // A non-empty deviceToken here is the cached nonce, which is reused for Play Integrity
        // without a server round trip.
        if (deviceToken.isNotEmpty()) {
            repository.attestWithPlayIntegrity(context, deviceToken, callback, deviceId, accountRef)
        } else {
            // Request a fresh nonce from the server
            val call: Call<BffNonceResponse2> = repository.service.requestNonce(deviceId, "android", BrandHelper.getCurrentBrandCode())
            call.enqueue(NonceCallback(deviceId, accountRef, repository, callback, context))
        }
    }
}
