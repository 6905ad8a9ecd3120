/*
 * Keeps acceptAgreement's progress across a suspension for one repository: the step in label, the
 * resumed result, and one saved local.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspension state for {@link CreditRepositoryImpl#acceptAgreement}.
 */
public final class CreditFetchAContinuation extends ContinuationImpl {
	int label;
	Object result;
	Object savedValue0;
	final CreditRepositoryImpl repository;
	
	public CreditFetchAContinuation(
			CreditRepositoryImpl repository,
			Continuation<? super CreditFetchAContinuation> continuation
	) {
		super((Continuation) continuation);
		this.repository = repository;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the top bit flags a resumption; acceptAgreement is then re-entered with this
		// object as its continuation.
		label |= 0x80000000;
		return this.repository.acceptAgreement(null, null, false, this);
	}
}
