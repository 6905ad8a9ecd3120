/*
 * Each get casts the component to AppComponent and casts its executorFactory value to Executor.
 * The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import java.util.concurrent.Executor;

public final class ProviderOfExecutor implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfExecutor(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Executor result = (Executor) ((AppComponent) component).executorFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
