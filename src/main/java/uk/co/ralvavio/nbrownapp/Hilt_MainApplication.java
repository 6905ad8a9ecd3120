/*
 * Injection runs at most once per application object, guarded by a flag. It always runs before
 * Application.onCreate, so subclass code after super.onCreate() sees its injected members set.
 */
package uk.co.ralvavio.nbrownapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of MainApplication: owns the singleton component (built once, on first use, through
 * HiltComponentProvider) and injects the application's fields in onCreate.
 */
public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new HiltComponentProvider(this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Runs before super.onCreate(). MainApplication initializes Firebase before calling super,
        // so the injected services are created after that setup.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // Set before injecting, so a second call, even one made during injection, returns at
            // once.
            injected = true;
            ((SingletonComponentImpl) generatedComponent()).injectMainApplication((MainApplication) this);
        }
    }
}
