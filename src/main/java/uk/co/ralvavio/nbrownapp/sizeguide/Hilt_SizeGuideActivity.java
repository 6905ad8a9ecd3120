/*
 * Supplies SizeGuideActivity with its Hilt component and view-model factory. The component manager
 * is created lazily, at most once, and generatedComponent delegates to it. The listener registered
 * in either constructor performs the field injection. The default view-model factory wraps the
 * platform factory with Hilt's activity factory.
 */
package uk.co.ralvavio.nbrownapp.sizeguide;

import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SizeGuideActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread taking the unlocked fast path sees a fully built manager, not a
     * partly published one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SizeGuideActivity() {
        addOnContextAvailableListener(new SizeGuideContextListener(this));
    }

    public Hilt_SizeGuideActivity(int layoutId) {
        super(layoutId);
        addOnContextAvailableListener(new SizeGuideContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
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
        // Passes the superclass factory in as the fallback that the Hilt activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
