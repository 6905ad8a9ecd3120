/*
 * Injects UrlWebViewActivity's dependencies from the singleton component once its context is
 * available. The constructor registers a UrlWebViewContextListener, which calls injectActivity.
 * The injected flag limits the work to a single pass. Unlike the startup screen, this one receives
 * only a StartupManager, RemoteConfigService and AnalyticsTracker, with no dispatchers.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview;

import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import remoteconfig.RemoteConfigService;

public abstract class Hilt_UrlWebViewActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_UrlWebViewActivity() {
        super();
        addOnContextAvailableListener(new UrlWebViewContextListener(this));
    }

    // Runs once, when the context becomes available, to inject the activity's dependencies.
    @Override
    public final void injectActivity() {
        if (!injected) {
            // Set first, so any later context callback finds it true and skips the provider
            // lookups.
            injected = true;
            UrlWebViewComponent urlWebViewComponent = ((UrlWebViewComponent) generatedComponent());

            // This cast succeeds only when the concrete instance is a UrlWebViewActivity.
            UrlWebViewActivity urlWebViewActivity = ((UrlWebViewActivity) this);
            // The object from generatedComponent() must implement both UrlWebViewComponent and ActivityComponentImpl, or a
            // cast fails at runtime.
            SingletonComponentImpl component = ((ActivityComponentImpl) urlWebViewComponent).singletonComponent;
            urlWebViewActivity.appConfig = ((StartupManager) component.startupManagerProvider.get());
            urlWebViewActivity.remoteConfigService = ((RemoteConfigService) component.remoteConfigServiceProvider.get());
            urlWebViewActivity.analyticsService = ((AnalyticsTracker) component.analyticsTrackerProvider.get());
        }
    }
}
