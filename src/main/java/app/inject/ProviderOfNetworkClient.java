/*
 * Each get casts the component to AppComponent and casts its dispatcherFactory value to Logger.
 * The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import logging.Logger;

public final class ProviderOfNetworkClient implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfNetworkClient(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Logger result = (Logger) ((AppComponent) component).dispatcherFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
