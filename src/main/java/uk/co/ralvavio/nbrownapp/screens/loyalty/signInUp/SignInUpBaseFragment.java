/*
 * Sets up a Hilt fragment: on attach it wraps the host context and then injects analyticsService
 * once, from a component that is created lazily. getContext and onGetLayoutInflater hand out
 * wrapped contexts. The view-model factory comes from DefaultViewModelFactories, layered over the
 * superclass factory. Both onAttach overloads call initContextWrapper first and injectFragment
 * second.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp;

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
 * Shared setup for SignInFragment: it creates the context wrapper and injects analyticsService
 * once per instance.
 */
public abstract class SignInUpBaseFragment extends MainScreenBase implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * Set once, together with the wrapper. When true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean contextNeedsFix;
    /**
     * Created at most once per instance, on the first attach or getContext call, and never cleared
     * in this class.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so that repeated attaches do not inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // sameContext is false only if a wrapper already exists and FragmentComponentManager.findActivity of it is not this
        // activity.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        // The check runs after super.onAttach and before any field of this class changes, so
        // attaching to a second activity fails with the old wrapper untouched.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // initContextWrapper reads super.getContext(), which holds the host context only after the
        // super.onAttach call above.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare the existing wrapper against the
        // new context.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater returned is a clone around a new context wrapper that holds this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock give lazy, one-time creation of FragmentComponentManager across threads.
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
        // Hilt's factory wraps the superclass factory and falls back to it for view models that
        // Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is null and the flag is false. With the flag
        // true after detach, the existing wrapper is still returned.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context once, when the wrapper is first made, so it
            // stays fixed for this instance.
            this.contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before the component lookup, so a failed cast is not tried again on
            // a later attach.
            this.injected = true;
            // Assumes this is a SignInFragment and the component is an FragmentComponentImpl. Any other
            // pairing throws ClassCastException.
            SignInUpEntryPoint entryPoint = (SignInUpEntryPoint) generatedComponent();
            ((SignInFragment) this).analyticsService = (AnalyticsTracker) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
