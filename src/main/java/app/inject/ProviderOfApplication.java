/*
 * Each get casts the component to AppComponent and casts its sharedPrefsProvider value to
 * Application. The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import android.app.Application;

public final class ProviderOfApplication implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfApplication(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Application result = (Application) ((AppComponent) component).sharedPrefsProvider.get();
        ie.d_2.b(result);
        return result;
    }
}
