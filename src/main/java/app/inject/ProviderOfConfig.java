/*
 * Each get casts the component to AppComponent and casts its clockFactory value to FileStore. The
 * value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import core.FileStore;

public final class ProviderOfConfig implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfConfig(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        FileStore result = (FileStore) ((AppComponent) component).clockFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
