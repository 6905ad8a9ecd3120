package uk.co.ralvavio.nbrownapp.core.network.bff.service;

import java.util.concurrent.Callable;

/**
 * Returns {@code true} while no attestation is in progress.
 */
public final class InverseFlagCallable implements Callable<Boolean> {
	/**
	 * The flag is read fresh on every call and never cached here, so each result reflects the
	 * moment of the call.
	 */
	@Override
	public final Boolean call() {
		return !BffAttestationService.attestationInProgress.get();
	}
}
