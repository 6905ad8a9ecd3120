/*
 * Adapts a two-argument attestation callback to the one-argument function type, always passing
 * null as the second argument.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import com.google.android.gms.safetynet.SafetyNetApi

class SafetyNetCallbackAdapter(private val callback: (SafetyNetApi.AttestationResponse, String?) -> Unit) : (SafetyNetApi.AttestationResponse) -> Unit {

    override fun invoke(response: SafetyNetApi.AttestationResponse) {
        callback(response, null)
    }
}
