/*
 * Filters a flow of AttestationResult values: emit casts each value, drops nulls, and hands the
 * rest to delegate. If the delegate suspends, its COROUTINE_SUSPENDED marker is passed straight
 * back; otherwise emit returns Unit.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards only non-null results to the wrapped collector.
 */
public final class NonNullFlowCollector implements FlowCollector {
	public final FlowCollector delegate;
	
	public NonNullFlowCollector(FlowCollector delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final Object emit(Object value, Continuation continuation) {
		// Null passes the cast, but a value of another type throws ClassCastException here.
		AttestationResult result = (AttestationResult) value;
		if (result != null) {
			Object emitted = delegate.emit(result, continuation);
			if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return emitted;
			}
		}
		return Unit.INSTANCE;
	}
}
