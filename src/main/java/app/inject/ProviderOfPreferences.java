/*
 * Each get passes the AppComponent appScope module to SerializerFactory.provide. It returns that
 * result directly, without the ie.d_2.b step the sibling adapters take.
 */
package app.inject;

import modules.SerializerFactory;

public final class ProviderOfPreferences implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfPreferences(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return SerializerFactory.provide(((AppComponent) component).appScope);
    }
}
