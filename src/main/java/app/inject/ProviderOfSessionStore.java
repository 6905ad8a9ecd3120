/*
 * Each get casts the component to AppComponent and casts its cryptoFactory value to SessionStore.
 * The value passes through ie.d_2.b and is then returned to the caller.
 */
package app.inject;

import core.SessionStore;

public final class ProviderOfSessionStore implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfSessionStore(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        SessionStore result = (SessionStore) ((AppComponent) component).cryptoFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
