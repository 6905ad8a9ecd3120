/*
 * Stores executeForStream's state while it is suspended: the reached step, the value it resumes
 * with, and one saved local, bound to one repository.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspension state for {@link CreditRepositoryImpl#executeForStream}.
 */
public final class CreditFetchCContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object savedValue0;
	final CreditRepositoryImpl repository;
	
	public CreditFetchCContinuation(
			CreditRepositoryImpl repository,
			Continuation<? super CreditFetchCContinuation> continuation
	) {
		super((Continuation) continuation);
		this.repository = repository;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// After the top bit is set, executeForStream is called again with this object as its
		// continuation.
		label |= 0x80000000;
		return this.repository.executeForStream(null, this);
	}
}
