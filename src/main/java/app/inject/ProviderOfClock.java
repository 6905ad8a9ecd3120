/*
 * Ignores the stored component and constructs a new SystemClock on every get, so each call yields
 * a distinct instance.
 */
package app.inject;

import clock.SystemClock;

public final class ProviderOfClock implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfClock(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SystemClock();
    }
}
