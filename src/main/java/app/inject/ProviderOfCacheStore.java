/*
 * Each get casts the component to AppComponent and casts its storeFactory value to CacheStore. The
 * value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import core.CacheStore;

public final class ProviderOfCacheStore implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfCacheStore(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        CacheStore result = (CacheStore) ((AppComponent) component).storeFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
