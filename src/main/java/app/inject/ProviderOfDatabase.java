/*
 * Each get casts the component to AppComponent and casts its queueFactory value to Database. The
 * value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import database.Database;

public final class ProviderOfDatabase implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfDatabase(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Database result = (Database) ((AppComponent) component).queueFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
