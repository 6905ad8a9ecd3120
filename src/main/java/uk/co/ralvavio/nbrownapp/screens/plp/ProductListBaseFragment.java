/*
 * Provides Hilt injection for the product list page fragment, extending MainMenuBase. The first
 * attach wraps the host context and injects the analytics tracker from the singleton component
 * into ProductListPageFragment; a flag stops later attaches from injecting again. The component
 * comes from one FragmentComponentManager built on demand. The context, inflater and view model
 * factory exposed here all point at this fragment's component.
 */
package uk.co.ralvavio.nbrownapp.screens.plp;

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

public abstract class ProductListBaseFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureContextWrapper call; this class does not replace it once set,
     * even across detach and reattach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableContextAtOnAttach;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is queried with the same base context that was just wrapped, so both values
            // reflect the first attach.
            this.disableContextAtOnAttach = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast to ProductListPageFragment means only that subclass can use this base. The injected
     * flag, set first, keeps repeat attaches from reading the provider again.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ProductListEntryPoint entryPoint = (ProductListEntryPoint) generatedComponent();
            ((ProductListPageFragment) this).analyticsService = (AnalyticsTracker) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the wrapper's activity with the new one. For example, attaching first to
        // activity A and then to a re-created activity B fails here.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Only reached by a thread that still finds the field null while holding the
                    // lock.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default as its fallback, so view models
        // it does not provide are still created by that default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Hands out the wrapped context so views and injection see the fragment's component.
    @Override
    public final Context getContext() {
        // A null base context with the flag false gives null. Otherwise the wrapper is returned,
        // built now if this is the first call.
        if (super.getContext() == null && !this.disableContextAtOnAttach) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
