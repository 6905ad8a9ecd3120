/*
 * Hilt injection base for the product search fragment, built on MainMenuBase. Attaching through
 * either onAttach overload creates a context wrapper once and injects once, guarded by
 * componentContext and injected. generatedComponent lazily builds the FragmentComponentManager
 * with double-checked locking. injectFragment copies the analytics tracker from the singleton
 * component into the ProductSearchFragment subclass. getContext, onGetLayoutInflater and the
 * view-model factory all hand out Hilt-wrapped versions.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

/**
 * Classe base para BaseProductSearchFragment.
 */
public abstract class BaseProductSearchFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for the lazy creation in generatedComponent; never reassigned.
     */
    public final Object componentLock = new Object();
    /**
     * Flips to true before the component lookup, making injectFragment a no-op on every later
     * call.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Only a wrapper already built for another activity trips this check; null means first
        // attach.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        injectFragment();
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from the returned clone see a context wrapping this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public ContextWrapper componentContext;
    /**
     * Only assigned inside initComponentContext, so it is never true while componentContext is
     * null.
     */
    public boolean parentIsHilt;
    
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // After detach, a wrapper is still returned when parentIsHilt is true. Before attach, null
        // is returned and nothing is built.
        if (context == null && !parentIsHilt) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    public final void initComponentContext() {
        // First call wins: the wrapper and flag are computed from the host context at that moment
        // and kept.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The casts assume this is a ProductSearchFragment and the component is a
            // FragmentComponentImpl; otherwise a ClassCastException is thrown.
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((FragmentComponentImpl) ((ProductSearchEntryPoint) generatedComponent())).singletonComponent.analyticsTrackerProvider.get();
            ((ProductSearchFragment) this).analyticsService = analyticsTracker;
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
