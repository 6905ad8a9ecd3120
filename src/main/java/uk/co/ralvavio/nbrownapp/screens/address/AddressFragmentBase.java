/*
 * Base fragment for AddressChangeFragment that wraps the host context, creates a
 * FragmentComponentManager lazily and copies the analytics tracker from the singleton component
 * into the subclass. Both onAttach overloads run the base attach, then ensureComponentManager,
 * then injectIfNeeded, so injection during attach always follows the context wrapping.
 * componentManager and contextIsHilt are set together, once. getContext hands out the wrapper
 * instead of the raw context. The inflater is cloned with a wrapper so that inflated views see
 * this fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

public abstract class AddressFragmentBase extends AddressBaseFragment implements GeneratedComponentManager<Object> {
    public boolean contextIsHilt;
    public ContextWrapper componentManager;
    public boolean injected = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentManager is still null. A later attach passes
        // only if the wrapper's activity is the same one.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get an ContextWrapper built from the original inflater
        // and this fragment as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The null check means the wrapper is built once, from the base context seen at first
            // attach, and later calls reuse it.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only after the wrapper exists, so contextIsHilt is true only when
            // componentManager is non-null.
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once a manager exists, and the
        // second check under componentLock stops two racing threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to Hilt's DefaultViewModelFactories, which decides the factory
        // returned to callers.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the flag is false, the method returns null. When the
        // flag is true, it returns the wrapper that already exists, never a new one built from a
        // null context.
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the lookup, so it never repeats. Requires this to be an
            // AddressChangeFragment and generatedComponent() to implement FragmentComponentImpl.
            this.injected = true;
            ((AddressChangeFragment) this).analyticsService = (AnalyticsTracker) ((FragmentComponentImpl) ((AddressSheetComponent) generatedComponent())).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
