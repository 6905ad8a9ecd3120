/*
 * Supplies Hilt injection for the inner-level categories fragment, extending MainMenuBase. Attach
 * callbacks set up a one-time context wrapper and then a one-time injection. The component behind
 * them comes from a FragmentComponentManager that generatedComponent creates lazily under
 * componentLock. injectFragment writes the singleton analytics tracker into
 * InnerLevelCategoriesFragment. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory expose Hilt-wrapped objects.
 */
package uk.co.ralvavio.nbrownapp.screens.shop;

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

public abstract class BaseShopFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager so concurrent first calls build a single manager.
     */
    public final Object componentLock = new Object();

    /**
     * Once true, injectFragment does nothing. It is set before the lookup, so a failed lookup is
     * not retried.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach has no wrapper and passes. Reattaching to another activity with a wrapper
        // already built fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The returned clone uses a Hilt context wrapper around the original inflater and this
        // fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    /**
     * Set with componentContext in initComponentContext; getContext uses it to decide whether to
     * return null once the host context is gone.
     */
    public boolean parentIsHilt;

    @Override
    public final Context getContext() {
        Context superContext = super.getContext();
        // Example: called before attach, both conditions hold and null comes back without building
        // a wrapper.
        if (superContext == null && !this.parentIsHilt) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        // Built once; later host context changes do not rebuild the wrapper or recompute
        // parentIsHilt.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            this.parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Requires this to be an InnerLevelCategoriesFragment and the component a
            // FragmentComponentImpl.
            ShopFragmentEntryPoint entryPoint = (ShopFragmentEntryPoint)generatedComponent();
            ((InnerLevelCategoriesFragment)this).analyticsService = (AnalyticsTracker)((FragmentComponentImpl)entryPoint).singletonComponent.analyticsTrackerProvider
                    .get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
