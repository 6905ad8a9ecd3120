package uk.co.ralvavio.nbrownapp.screens.zaldenex;

import zaldenex.ZaldenexViewComponent;
import zaldenex.ZaldenexViewContextListener;

import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

import remoteconfig.RemoteConfigService;

/**
 * Base for ZaldenexViewActivity. It injects three fields once the context is available, and no
 * dispatchers, unlike the startup activity.
 */
public abstract class Hilt_ZaldenexViewActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_ZaldenexViewActivity() {
        super();
        addOnContextAvailableListener(new ZaldenexViewContextListener(this));
    }

    // Runs once, when the context becomes available, to inject the activity's dependencies.
    @Override
    public final void injectActivity() {
        if (!injected) {
            // The flag is set first, so later calls skip injection entirely.
            injected = true;
            ZaldenexViewComponent zaldenexViewComponent = ((ZaldenexViewComponent) generatedComponent());

            ZaldenexViewActivity startupActivity = ((ZaldenexViewActivity) this);
            // The object from generatedComponent() must implement both ZaldenexViewComponent and ActivityComponentImpl, or a
            // cast throws ClassCastException.
            SingletonComponentImpl component = ((ActivityComponentImpl) zaldenexViewComponent).singletonComponent;
            startupActivity.appConfig = ((StartupManager) component.startupManagerProvider.get());
            startupActivity.remoteConfigService = ((RemoteConfigService) component.remoteConfigServiceProvider.get());
            startupActivity.analyticsService = ((AnalyticsTracker) component.analyticsTrackerProvider.get());
        }
    }
}
