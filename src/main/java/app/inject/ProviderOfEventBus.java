/*
 * Each get casts the component to AppComponent and casts its okHttpProvider value to EventBus. The
 * value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import events.EventBus;

public final class ProviderOfEventBus implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfEventBus(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        EventBus result = (EventBus) ((AppComponent) component).okHttpProvider.get();
        ie.d_2.b(result);
        return result;
    }
}
