/*
 * Each get casts the component to AppComponent and casts its gsonProvider value to
 * ApplicationStore. The value passes through ie.d_2.b and is then returned to the caller.
 */
package app.inject;

import core.ApplicationStore;

public final class ProviderOfFileStore implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfFileStore(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        ApplicationStore result = (ApplicationStore) ((AppComponent) component).gsonProvider.get();
        ie.d_2.b(result);
        return result;
    }
}
