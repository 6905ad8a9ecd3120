/*
 * Each get casts the component to AppComponent and casts its repositoryFactory value to Scheduler.
 * The value passes through ie.d_2.b and is then returned.
 */
package app.inject;

import core.Scheduler;

public final class ProviderOfJobScheduler implements ak.a_2 {
    public final ComponentAccess component;
    public ProviderOfJobScheduler(ComponentAccess component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Scheduler result = (Scheduler) ((AppComponent) component).repositoryFactory.get();
        ie.d_2.b(result);
        return result;
    }
}
