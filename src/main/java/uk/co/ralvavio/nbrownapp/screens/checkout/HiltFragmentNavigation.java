/*
 * Wires Dagger Hilt injection into CheckoutOrderConfirmationFragment: both onAttach overloads set
 * up a component context around the host context and then fill analyticsService from the singleton
 * component once. The component manager is lazily created under a lock, and getContext, layout
 * inflation and the default view model factory rely on that wrapper or the generated component.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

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

public abstract class HiltFragmentNavigation extends CheckoutBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first initComponentContext call and is then kept; onAttach uses it to
     * spot attachment to another activity.
     */
    public ContextWrapper componentContext;
    /**
     * Stored with the wrapper; when true, getContext keeps returning the wrapper once the base
     * context is null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set first, so the two onAttach overloads cannot inject twice.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectNavigation() {
        if (!injected) {
            injected = true;
            // The casts expect a FragmentComponentImpl component and a
            // CheckoutOrderConfirmationFragment instance; otherwise ClassCastException is thrown.
            CheckoutSheetComponentAlt component = (CheckoutSheetComponentAlt) this.generatedComponent();
            ((CheckoutOrderConfirmationFragment) this).analyticsService =
                    (AnalyticsTracker) ((FragmentComponentImpl) component).singletonComponent.analyticsTrackerProvider.get();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean attachedToSameHost;
        // Passes when no wrapper exists yet or the wrapper's activity is this host; any other
        // activity makes checkState throw IllegalStateException.
        if (context == null) {
            attachedToSameHost = true;
        } else if (FragmentComponentManager.findActivity(context) == activity) {
            attachedToSameHost = true;
        } else {
            attachedToSameHost = false;
        }

        Preconditions.checkState(attachedToSameHost, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectNavigation();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectNavigation();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock after creation, and the locked
        // test keeps two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the flag is false, null is returned instead of a
        // wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
}
