/*
 * Carries executeForString's progress between suspensions: label for the step, result for the
 * resumed value, and one slot for a saved local.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspension state for {@link CreditRepositoryImpl#executeForString}.
 */
public final class CreditFetchBContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object savedValue0;
	final CreditRepositoryImpl repository;
	
	public CreditFetchBContinuation(
			CreditRepositoryImpl repository,
			Continuation<? super CreditFetchBContinuation> continuation
	) {
		super((Continuation) continuation);
		this.repository = repository;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The top bit is set before re-entry, so executeForString receives this object flagged as
		// resuming.
		label |= 0x80000000;
		return this.repository.executeForString(null, this);
	}
}
