/*
 * Supplies the application's singleton dependency graph: get wraps the stored application in an
 * ApplicationModule, pairs it with a NetworkModule and passes both into a new
 * SingletonComponentImpl.
 */
package uk.co.ralvavio.nbrownapp;

import di.ApplicationModule;
import network.NetworkModule;

public final class HiltComponentProvider implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Hilt_MainApplication application;

    public HiltComponentProvider(Hilt_MainApplication application) {
        this.application = application;
    }

    /**
     * Each call builds a fresh builder and a new SingletonComponentImpl; nothing here caches the result.
     */
    public final SingletonComponentImpl get() {
        AppComponentBuilder builder = new AppComponentBuilder(0);
        builder.applicationModule = new ApplicationModule(application);
        // Creates a default NetworkModule only when the builder holds none, so the component never
        // receives a null network module.
        if (builder.networkModule == null) {
            builder.networkModule = new NetworkModule();
        }
        return new SingletonComponentImpl(builder.applicationModule, builder.networkModule, 0);
    }

}
