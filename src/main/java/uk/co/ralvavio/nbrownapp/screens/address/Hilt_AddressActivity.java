/*
 * Base for AddressActivity that fills three BaseActivity fields from the singleton component: the
 * startup manager, the remote config service and the analytics tracker. The constructor registers
 * an ActivityContextListener, so injectActivity runs once the activity's context is available, and
 * the injected flag turns later calls into no-ops.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import remoteconfig.RemoteConfigService;
import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment;

public abstract class Hilt_AddressActivity extends BaseActivityForFragment {
    public boolean injected = false;

    public Hilt_AddressActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!this.injected) {
            // The flag is set before the lookups, so a repeated call does nothing even if an
            // earlier lookup threw.
            this.injected = true;
            AddressActivityEntryPoint entryPoint = (AddressActivityEntryPoint) generatedComponent();
            // The cast requires this object to be an AddressActivity. For any other subclass it
            // throws ClassCastException.
            AddressActivity addressActivity = (AddressActivity) this;
            SingletonComponentImpl appComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
            BaseActivity baseActivity = addressActivity;
            baseActivity.appConfig = (StartupManager) appComponent.startupManagerProvider.get();
            baseActivity.remoteConfigService = (RemoteConfigService) appComponent.remoteConfigServiceProvider.get();
            baseActivity.analyticsService = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        }
    }
}
