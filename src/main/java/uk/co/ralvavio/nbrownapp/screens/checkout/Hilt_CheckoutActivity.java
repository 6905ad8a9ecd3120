/*
 * Overrides the activity's injection step for CheckoutActivity: a context-available listener added
 * in the constructor calls injectActivity, which fills appConfig, remoteConfigService and
 * analyticsService from the singleton component, guarded by its own injected3 flag.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import remoteconfig.RemoteConfigService;
import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay;

public abstract class Hilt_CheckoutActivity extends BaseActivityForGooglePay {
    /**
     * Set before the fields are filled, so only the first call injects.
     */
    public boolean injected3 = false;

    public Hilt_CheckoutActivity() {
        super();
        this.addOnContextAvailableListener(new CheckoutContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected3) {
            injected3 = true;
            // The casts need the component to be an ActivityComponentImpl and this object a
            // CheckoutActivity; a mismatch throws ClassCastException.
            CheckoutActivityComponent component = (CheckoutActivityComponent) this.generatedComponent();
            BaseActivity activity = (CheckoutActivity) this;
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
            activity.appConfig = (StartupManager) singletonComponent.startupManagerProvider.get();
            activity.remoteConfigService = (RemoteConfigService) singletonComponent.remoteConfigServiceProvider.get();
            activity.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
