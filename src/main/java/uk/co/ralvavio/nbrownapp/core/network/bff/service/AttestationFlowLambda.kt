/*
 * Each collection starts a fresh attestation, then relays every non-null result state the service
 * publishes.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

fun BffAttestationService.attestationFlow() =
    flow {
        attest()
        resultState.filterNotNull().collect { emit(it) }
    }
