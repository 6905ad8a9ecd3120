/*
 * Injects NbStartupActivity's four dependencies from the app's singleton component the first time
 * its context becomes available. The constructor registers a StartupContextListener, and its
 * callback calls injectActivity. That method sets the injected flag, casts the generated component
 * to reach the singleton component, and copies a StartupManager, RemoteConfigService,
 * AnalyticsTracker and AppDispatchers from its providers into the subclass's fields.
 */
package uk.co.ralvavio.nbrownapp.screens.splash;

import coroutines.AppDispatchers;
import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import remoteconfig.RemoteConfigService;

public abstract class Hilt_NbStartupActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_NbStartupActivity() {
        super();
        // Registering in the constructor puts the listener in place before the context can become
        // available, so injection is not missed.
        addOnContextAvailableListener(new StartupContextListener(this));
    }

    // Runs once, when the context becomes available, to inject the activity's dependencies.
    @Override
    public final void injectActivity() {
        if (!injected) {
            // The flag is set before the provider calls, so a repeated callback returns at once
            // instead of injecting again.
            injected = true;
            StartupComponent startupComponent = ((StartupComponent) generatedComponent());

            // Assumes the runtime instance is an NbStartupActivity; any other subclass throws
            // ClassCastException here.
            NbStartupActivity startupActivity = ((NbStartupActivity) this);
            // The same object from generatedComponent() must be both a StartupComponent and an ActivityComponentImpl, or a
            // cast throws ClassCastException.
            SingletonComponentImpl component = ((ActivityComponentImpl) startupComponent).singletonComponent;
            startupActivity.appConfig = ((StartupManager) component.startupManagerProvider.get());
            startupActivity.remoteConfigService = ((RemoteConfigService) component.remoteConfigServiceProvider.get());
            startupActivity.analyticsService = ((AnalyticsTracker) component.analyticsTrackerProvider.get());
            startupActivity.dispatchers = ((AppDispatchers) component.appDispatchers.get());
        }
    }
}
