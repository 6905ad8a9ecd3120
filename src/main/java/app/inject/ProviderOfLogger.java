/*
 * Each get casts the component to AppComponent and casts its analyticsFactory value to
 * ConfigStore. The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import core.ConfigStore;

public final class ProviderOfLogger implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfLogger(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        ConfigStore result = (ConfigStore) ((AppComponent) component).analyticsFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
