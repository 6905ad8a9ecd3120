/*
 * Holds the state BffAttestationService.attest needs across a suspension: label records the step
 * reached, result the resumed value, and three saved slots keep locals.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspension state for {@link BffAttestationService#attest}.
 */
public final class ServiceSuspendContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object savedValue0;
	Object savedValue1;
	Object savedValue2;
	final BffAttestationService service;
	
	public ServiceSuspendContinuation(
			BffAttestationService service,
			Continuation<? super ServiceSuspendContinuation> continuation
	) {
		super((Continuation) continuation);
		this.service = service;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The top bit marks this object as resuming before attest is re-entered with it as its
		// continuation.
		label |= 0x80000000;
		return service.attest(
				this
		);
	}
}
