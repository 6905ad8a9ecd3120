/*
 * Gives a fragment its Hilt component and the context that goes with it. generatedComponent
 * creates the FragmentComponentManager on first use under a lock, and the attach callbacks wrap
 * the host context once through ensureContextInitialized and run a single injection pass. Both
 * getContext and the layout inflater hand out that wrapped context, so attach must come first,
 * since before it getContext returns null. Injection casts this object to ScreenTestToolsFragment,
 * so attaching any other subclass throws ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.dev;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.StartupManager;

public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set once from the first host context, and compared in onAttach(Activity) to reject a
     * re-attach to another activity.
     */
    public android.content.ContextWrapper componentContextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set from a Hilt flag read from the host context; when true, getContext returns the wrapper
     * instead of null even after the host context is gone.
     */
    public boolean isHiltContext;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection run only on the first attach through either overload, since nothing resets
     * it.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
    }

    public HiltBaseFragment(int i) {
        super(i);
    }

    // Attach to an activity; the fragment must not be re-attached to a different one.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later one passes only if the
        // wrapper resolves to this same activity, otherwise an IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(this.componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        if (!this.injected) {
            this.injected = true;
            ScreenToolsEntryPoint entryPoint = (ScreenToolsEntryPoint) generatedComponent();
            ScreenTestToolsFragment screenTestToolsFragment = (ScreenTestToolsFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) entryPoint;
            // Fetches StartupManager from the singleton component's provider; the casts above fail
            // at run time if the component or fragment has another type.
            StartupManager startupManager = (StartupManager) fragmentComponent.singletonComponent.startupManagerProvider.get();
        }
    }

    // Attach to a context and run the one-time injection.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no same-activity check.
        ensureContextInitialized();
        if (!this.injected) {
            this.injected = true;
            ScreenToolsEntryPoint entryPoint = (ScreenToolsEntryPoint) generatedComponent();
            ScreenTestToolsFragment screenTestToolsFragment = (ScreenTestToolsFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) entryPoint;
            StartupManager startupManager = (StartupManager) fragmentComponent.singletonComponent.startupManagerProvider.get();
        }
    }

    // Wraps the layout inflater so inflated views see the component context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater V = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but swaps in a wrapper bound to this fragment,
        // so views it inflates get the fragment's component context.
        return V.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(V, this));
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt's fragment factory as its delegate, so
        // view models requested from this fragment go through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the wrapped component context, or null when not attached.
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the Hilt flag was not set.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        // Builds the wrapper here if attach has not already done so.
        ensureContextInitialized();
        return this.componentContextWrapper;
    }

    public final void ensureContextInitialized() {
        // The body runs once: later calls see a non-null wrapper and return, so the wrapper stays
        // tied to the first host context.
        if (this.componentContextWrapper == null) {
            Context r = super.getContext();
            this.componentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(r, this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
