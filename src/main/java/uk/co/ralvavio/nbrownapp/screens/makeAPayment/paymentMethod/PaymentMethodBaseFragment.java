/*
 * Gives the payment method screen Hilt injection on top of MakeAPaymentFragment. The first attach
 * wraps the host context and injects an analytics tracker from the singleton component into the
 * PaymentMethodFragment subclass. Later attaches reuse the wrapper and skip injection. One
 * FragmentComponentManager is built on demand. The context, layout inflater and view model factory
 * exposed here all go through the wrapper or Hilt, so views and view models resolve against this
 * fragment's component.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod;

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

public abstract class PaymentMethodBaseFragment extends MakeAPaymentFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set from FragmentGetContextFix when the wrapper is built. getContext reads it to decide what
     * to return once the base context is null.
     */
    public boolean disableContextAtOnAttach;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableContextAtOnAttach = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag flips before any lookup, so this runs at most once per instance even when both
     * onAttach overloads reach it. The casts throw ClassCastException unless this instance is a
     * PaymentMethodFragment.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            PaymentMethodEntryPoint entryPoint = (PaymentMethodEntryPoint) generatedComponent();
            ((PaymentMethodFragment) this).analyticsTracker = (AnalyticsTracker) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach (no wrapper yet) and on reattach to the same activity. A
        // different activity means the fragment outlived its host, and the check throws.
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
        // Views inflated here get a context wrapped for this fragment instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from both creating a
        // manager. Once the manager is set, calls skip the lock entirely.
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
        if (super.getContext() == null && !this.disableContextAtOnAttach) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
