/*
 * Coroutine exception handler registered under the given key that keeps a reference to its owning
 * u_2; handleException has an empty body, so nothing is logged or rethrown.
 */
package coil;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.g0_2;

public final class t_2 extends kotlin.coroutines.a_2 implements CoroutineExceptionHandler {
    public final u_2 l0;

    public t_2(g0_2 key, u_2 owner) {
        super(key);
        l0 = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        // exceptions are ignored
    }
}
