/*
 * Each get casts the component to AppComponent and casts its databaseProvider value to DataSource.
 * The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import sources.DataSource;

public final class ProviderOfDataSource implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfDataSource(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        DataSource result = (DataSource) ((AppComponent) component).databaseProvider.get();
        ie.d_2.b(result);
        return result;
    }
}
