/*
 * Base of NativeMakeAPaymentActivity that injects its configuration and analytics fields once the
 * activity has a Context. The constructor registers a NativeMakeAPaymentContextListener whose
 * callback calls injectActivity, and the injected flag limits injection to the first call.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

import remoteconfig.RemoteConfigService;
import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay;

public abstract class Hilt_NativeMakeAPaymentActivity extends BaseActivityForGooglePay {
    public boolean injected = false;

    public Hilt_NativeMakeAPaymentActivity() {
        addOnContextAvailableListener(new NativeMakeAPaymentContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            NativeMakeAPaymentEntryPoint entryPoint = (NativeMakeAPaymentEntryPoint) generatedComponent();
            // The variable is typed as BaseActivity because the three fields set below can be
            // reached through it; the cast still throws for any subclass other than
            // NativeMakeAPaymentActivity.
            BaseActivity nativeMakeAPaymentActivity = (NativeMakeAPaymentActivity) this;
            // The singleton component is reached through the generated component, which is cast
            // first to the entry point and then to ActivityComponentImpl.
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
            nativeMakeAPaymentActivity.appConfig = (StartupManager) singletonComponent.startupManagerProvider.get();
            nativeMakeAPaymentActivity.remoteConfigService = (RemoteConfigService) singletonComponent.remoteConfigServiceProvider.get();
            nativeMakeAPaymentActivity.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
