/*
 * Adds Hilt injection to the payment confirmation screen on top of MakeAPaymentFragment. On attach
 * it builds a context wrapper once, then injects the analytics tracker from the singleton
 * component into the MakeAPaymentConfirmationFragment subclass. generatedComponent lazily creates
 * a single FragmentComponentManager. getContext, the cloned layout inflater and the view model
 * factory hand out either that wrapper or Hilt's factory, so inflated views and view models
 * resolve against this fragment's component.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.MakeAPaymentFragment;

public abstract class PaymentConfirmationBaseFragment extends MakeAPaymentFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in generatedComponent sees a manager that another thread fully
     * built under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableContextAtOnAttach;
    public boolean injected = false;

    /**
     * Only the first call does any work. The wrapper and the flag then stay tied to the base
     * context that was attached at that moment.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableContextAtOnAttach = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected is set before the lookup, so repeated onAttach calls inject only once. The casts
     * need this instance to be a MakeAPaymentConfirmationFragment and the component a
     * FragmentComponentImpl, or they throw ClassCastException.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            PaymentConfirmationEntryPoint entryPoint = (PaymentConfirmationEntryPoint) generatedComponent();
            ((MakeAPaymentConfirmationFragment) this).analyticsService = (AnalyticsTracker) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, for example when the same instance is attached to a re-created activity.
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
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner one keeps two threads from each creating a manager.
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

    // Hands out the wrapped context so views and injection see the fragment's component.
    @Override
    public final Context getContext() {
        // A detached fragment normally reports null here. When the flag is true, the wrapper is
        // returned (built now if still missing) even though the base context is gone.
        if (super.getContext() == null && !this.disableContextAtOnAttach) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
