/*
 * Preserves checkCredit's progress while suspended: label holds the step, result the value it
 * resumes with, and savedValue0 one local, for a given repository.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspension state for {@link CreditRepositoryImpl#checkCredit}.
 */
public final class CreditFetchEContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object savedValue0;
	final CreditRepositoryImpl repository;
	
	public CreditFetchEContinuation(
			CreditRepositoryImpl repository,
			Continuation<? super CreditFetchEContinuation> continuation
	) {
		super((Continuation) continuation);
		this.repository = repository;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit, then calls checkCredit again with this object as its continuation.
		label |= 0x80000000;
		return this.repository.checkCredit(null, null, null, this);
	}
}
