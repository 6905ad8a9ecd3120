/*
 * Base for CloseAccountFragment that wires Hilt injection by hand. On attach it builds a context
 * wrapper once, then on the first call creates the fragment component lazily. From that component
 * it copies the analytics tracker into the fragment's analyticsService. getContext and the layout
 * inflater both return Hilt-wrapped contexts, and Hilt's fragment factory wraps the default
 * ViewModel factory. Both onAttach overloads keep the same inject-then-injectIfNeeded order.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen;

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
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class CloseAccountBaseFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    
    /**
     * Volatile so the double-checked creation in generatedComponent makes a fully built manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    
    /**
     * The Hilt context wrapper that getContext returns; null until inject first runs.
     */
    public ContextWrapper componentManager;
    
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean contextFromHilt;
    
    /**
     * Set to true before the fields are filled, so a second onAttach does not inject again.
     */
    public boolean injected = false;
    
    public final Object componentLock = new Object();

    /**
     * inject must run before injectIfNeeded, because generatedComponent() needs this fragment set up first.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching; a fragment reattached to a different activity fails here.
        boolean isTrue = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        Preconditions.checkState(
                isTrue,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapper tied to this fragment instead
        // of the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        // Builds the wrapper only once, and records contextFromHilt at that moment from super.getContext().
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists, and the check inside the lock
        // stops two threads from both creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach this returns null unless contextFromHilt was true when the wrapper was
        // built; otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextFromHilt) {
            return null;
        }
        this.inject();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both CloseAccountComponent and FragmentComponentImpl,
            // and this object must be a CloseAccountFragment, or these casts throw
            // ClassCastException.
            CloseAccountComponent closeAccountComponent = (CloseAccountComponent) this.generatedComponent();
            CloseAccountFragment closeAccountFragment = (CloseAccountFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) closeAccountComponent;
            // The tracker comes from the provider on the singleton component that the fragment
            // component holds.
            closeAccountFragment.analyticsService =
                    (AnalyticsTracker) fragmentComponent.singletonComponent.analyticsTrackerProvider.get();
            return;
        }
    }
}
