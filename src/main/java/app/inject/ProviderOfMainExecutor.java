/*
 * Each get casts the component to AppComponent and casts its mainExecutorFactory value to
 * Executor. The value passes through ie.d_2.b and is then returned to the caller.
 */
package app.inject;

import java.util.concurrent.Executor;

public final class ProviderOfMainExecutor implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfMainExecutor(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Executor result = (Executor) ((AppComponent) component).mainExecutorFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
