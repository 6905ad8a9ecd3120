/*
 * Base of MainActivity that fills its dependency fields once the activity has a Context. The
 * constructor registers an ActivityContextListener whose callback calls injectActivity, and the
 * injected flag turns every later call into a no-op. injectActivity reaches the singleton
 * component by casting generatedComponent() to the entry point and then to ActivityComponentImpl,
 * and it copies each provider's instance into a MainActivity field.
 */
package uk.co.ralvavio.nbrownapp.screens.main;

import app.errors.CrashReportingService;
import remoteconfig.RemoteConfigService;
import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker;

public abstract class Hilt_MainActivity extends BaseActivityForFragment {
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor so the listener is already in place when the activity's
        // Context first becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!this.injected) {
            // Set before any lookup, so a repeated callback returns at once instead of replacing
            // the fields.
            this.injected = true;
            MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) generatedComponent();
            // This cast holds only when the instance is a MainActivity; any other subclass throws
            // ClassCastException here.
            MainActivity mainActivity = (MainActivity) this;
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
            mainActivity.appConfig = (StartupManager) singletonComponent.startupManagerProvider.get();
            mainActivity.remoteConfigService = (RemoteConfigService) singletonComponent.remoteConfigServiceProvider.get();
            mainActivity.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
            CrashReportingService crashReportingService = (CrashReportingService) singletonComponent.crashReportingServiceProvider.get();
            mainActivity.wishlistRepo = (WishlistMarker) singletonComponent.wishlistRepositoryProvider.get();
            mainActivity.productRepo = (ProductsDataMarker) singletonComponent.productRepositoryProvider.get();
        }
    }
}
