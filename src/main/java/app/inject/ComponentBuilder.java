/*
 * Holds five publicly assignable slots whose types match the AppComponentGraph constructor inputs.
 * Nothing here sets or checks them, so any slot left unassigned stays null.
 */
package app.inject;

import modules.ContextModule;
import modules.ServiceModule;
import core.CacheModule;
import config.ConfigModule;

public final class ComponentBuilder {
    public CacheModule cacheModule;
    public ServiceModule networkModule;
    public ContextModule contextModule;
    public ComponentAccess storageModule;
    public ConfigModule configModule;

    // The parameter only selects this constructor from outside the class.
    public ComponentBuilder(ComponentBuilderBase base) {
        this();
    }

    private ComponentBuilder() {}
}
