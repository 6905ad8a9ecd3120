/*
 * Each get casts the component to AppComponent and casts its fileFactory value to AuthToken. The
 * value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import core.AuthToken;

public final class ProviderOfAuthToken implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfAuthToken(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AuthToken result = (AuthToken) ((AppComponent) component).fileFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
