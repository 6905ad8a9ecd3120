/*
 * Adds Hilt injection to the account screen, which extends MainMenuBase. On attach it creates a
 * fragment context wrapper once, then fills AccountFragment's analytics and login helper fields
 * from singleton providers, guarded so this happens a single time. A lazily built
 * FragmentComponentManager supplies the component. getContext, the layout inflater and the view
 * model factory are routed through the wrapper or Hilt, so views and view models resolve against
 * it.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount;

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
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;

import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class MyAccountBaseFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Written under componentManagerLock and read without it; volatile makes the locked write
     * visible to that unlocked read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableContextAtOnAttach;
    /**
     * Guards injectFragment. It stays true after the first attach, so a reattached instance keeps
     * the helpers injected the first time.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableContextAtOnAttach = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            MyAccountEntryPoint entryPoint = (MyAccountEntryPoint) generatedComponent();
            // The injection targets are AccountFragment fields, so this class works only as
            // AccountFragment's base; any other subclass throws ClassCastException here.
            AccountFragment accountFragment = (AccountFragment) this;
            // The singleton component is read once and both providers come from it. The analytics
            // tracker is set before the login helper.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).singletonComponent;
            accountFragment.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
            accountFragment.loginUserHelper = (LoginHelper) singletonComponent.loginHelperProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper whose activity differs from the one passed in throws
        // IllegalStateException, which stops one instance from being reused across activities.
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
                    // Built at most once per fragment with this fragment as its argument; each
                    // generatedComponent call then delegates to it.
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
        // Returns null when the fragment is detached, unless the flag was set when the wrapper was
        // created. In that case the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.disableContextAtOnAttach) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
