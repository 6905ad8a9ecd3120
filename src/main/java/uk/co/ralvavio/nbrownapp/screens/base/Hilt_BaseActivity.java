/*
 * Wires Dagger Hilt injection into BaseActivity: each constructor registers a context-available
 * listener that calls injectActivity, which fetches the activity component and copies the
 * StartupManager, RemoteConfigService and AnalyticsTracker singletons into the activity's fields.
 * The component manager is created once on demand, and the default view model factory is wrapped
 * with the activity's Hilt factory.
 */
package uk.co.ralvavio.nbrownapp.screens.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import remoteconfig.RemoteConfigService;
import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the fields are filled, so repeated calls leave the first injection in place.
     */
    public boolean injected = false;

    public Hilt_BaseActivity() {
        super();
        // Registering in the constructor lets injection happen as soon as a context is available,
        // without subclasses calling it themselves.
        this.addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    public Hilt_BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Fills the activity's dependencies from the singleton component, only once.
    public void injectActivity() {
        if (!injected) {
            injected = true;
            // The casts need the component to be an ActivityComponentImpl and this object a
            // BaseActivity; otherwise ClassCastException is thrown.
            BaseActivityComponent component = (BaseActivityComponent) this.generatedComponent();
            BaseActivity activity = (BaseActivity) this;
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
            activity.appConfig = (StartupManager) singletonComponent.startupManagerProvider.get();
            activity.remoteConfigService = (RemoteConfigService) singletonComponent.remoteConfigServiceProvider.get();
            activity.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
