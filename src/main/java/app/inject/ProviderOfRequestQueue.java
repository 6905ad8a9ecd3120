/*
 * Each get casts the component to AppComponent and casts its networkInfoProvider value to
 * RequestQueue. The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import core.RequestQueue;

public final class ProviderOfRequestQueue implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfRequestQueue(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        RequestQueue result = (RequestQueue) ((AppComponent) component).networkInfoProvider.get();
        ie.d_2.b(result);
        return result;
    }
}
