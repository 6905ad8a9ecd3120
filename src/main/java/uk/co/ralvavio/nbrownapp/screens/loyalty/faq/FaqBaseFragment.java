package uk.co.ralvavio.nbrownapp.screens.loyalty.faq;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenBase;

/**
 * Shared setup for LoyaltyFaqFragment: it creates the context wrapper and injects analyticsService
 * once per instance.
 */
public abstract class FaqBaseFragment extends MainScreenBase implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public boolean contextNeedsFix;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // sameContext turns false only when an existing wrapper maps through FragmentComponentManager.findActivity to an activity
        // other than this one.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths call init and then inject. Each guards itself, so repeat calls do
        // nothing.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater returned is cloned around a fresh context wrapper that holds this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock, so at most one FragmentComponentManager is ever created per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // The wrapper and contextNeedsFix are set together. A true flag returns the existing
        // wrapper even when the base context is null.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Created once. Its wrapped context and contextNeedsFix are not refreshed afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // injected is set before generatedComponent() is called, so a failed lookup is not attempted again.
        if (!this.injected) {
            this.injected = true;
            // Requires this to be a LoyaltyFaqFragment and the component to be an FragmentComponentImpl,
            // or a ClassCastException is thrown.
            FaqEntryPoint entryPoint = (FaqEntryPoint) generatedComponent();
            ((LoyaltyFaqFragment) this).analyticsService = (AnalyticsTracker) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
