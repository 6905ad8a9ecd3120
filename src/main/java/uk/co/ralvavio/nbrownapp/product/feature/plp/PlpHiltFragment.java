/*
 * Base product listing fragment that wires itself into Hilt. Either onAttach overload creates a
 * context wrapper from FragmentComponentManager and then, guarded by the shared injected flag,
 * fetches the lazily built component. getContext and onGetLayoutInflater return wrapped contexts,
 * and the view model factory is routed through Hilt's fragment factory. Attaching the same
 * fragment to a second activity while the wrapper is kept fails a state check.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PlpHiltFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until initializeComponentContext first runs, and after that it is never replaced.
     */
    public ContextWrapper componentContext;
    /**
     * Captured when the wrapper is created. When true, getContext no longer returns null just
     * because the superclass context is null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Shared by both onAttach overloads, so the component is fetched only by whichever runs first.
     */
    public boolean injected;

    public PlpHiltFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public PlpHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The null check makes every call after the first a no-op, so attach and getContext all return
     * the same wrapper.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingContext = this.componentContext;
        // Passes on a first attach, when no wrapper exists yet, or on a repeat attach to the same
        // activity. For example, a fragment attached to activity A and then to activity B with its
        // wrapper kept throws here.
        Preconditions.checkState(existingContext == null ||
                FragmentComponentManager.findActivity(existingContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads share this flag, so only the first of them to run fetches the component.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PlpFragmentEntryPoint component = (PlpFragmentEntryPoint) generatedComponent();
        PlpFragment fragment = (PlpFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first because initializeComponentContext reads super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        // If onAttach(Activity) already ran, this returns before fetching the component again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PlpFragmentEntryPoint component = (PlpFragmentEntryPoint) generatedComponent();
        PlpFragment fragment = (PlpFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapped from the inflater by FragmentComponentManager, so
        // views inflated for this fragment get that context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, as in the activity: the unlocked read avoids the lock after
        // creation, and the recheck inside the lock prevents a second manager.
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
        // With the fix enabled, a detached fragment reports null the way a plain Fragment does,
        // rather than returning the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Builds the wrapper if getContext runs before either onAttach has done so.
        initializeComponentContext();
        return this.componentContext;
    }
}
