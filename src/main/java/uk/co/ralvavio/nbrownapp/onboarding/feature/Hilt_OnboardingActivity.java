/*
 * Base onboarding activity that owns a lazily built Hilt component manager. Each constructor
 * registers an ActivityContextListener, which later calls generatedComponent to inject fields.
 * generatedComponent goes through componentManager, and the default view model factory is passed
 * to Hilt's activity factory along with the superclass factory.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_OnboardingActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * ActivityContextListener reads and sets this flag to keep injection to the first context
     * callback.
     */
    public boolean injected = false;

    public Hilt_OnboardingActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public Hilt_OnboardingActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the recheck inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
