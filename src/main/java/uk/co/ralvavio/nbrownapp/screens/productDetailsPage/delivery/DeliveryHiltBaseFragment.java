/*
 * Sets up dependency injection by hand for the unlimited delivery fragment. On attach it builds a
 * fragment-bound ContextWrapper and then injects analytics, login and wish list dependencies from
 * the singleton component into the concrete fragment. The FragmentComponentManager is created
 * lazily under a lock, and injectOnce reaches the singleton component through DeliveryEntryPoint
 * and FragmentComponentImpl casts. getContext and the layout inflater both expose the wrapper. The
 * instance must be an UnlimitedDeliveryFragment, because injectOnce casts this to it.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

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
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository;
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class DeliveryHiltBaseFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the first, unlocked check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Created once by ensureComponentManager and returned by getContext from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Holds FragmentGetContextFix's answer for the first context and decides whether getContext
     * may return the wrapper after the fragment loses its context.
     */
    public boolean hasHiltContext;
    /**
     * Once true, injectOnce returns immediately.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Mark the base attach as called
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;

        // Rejects a re-attach to a different activity than the one found behind the existing
        // wrapper, throwing IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is created before injection so getContext already returns it by the time
        // dependencies are assigned.
        ensureComponentManager();
        DeliveryHiltBaseFragment.this.injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check made by the Activity overload.
        ensureComponentManager();
        DeliveryHiltBaseFragment.this.injectOnce();
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views against this wrapper, not against the host's plain context.
        ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(componentManager);
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager lazily under a lock
        if (generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Second check under the lock, so two threads racing past the first check still
                // create only one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which stays the delegate for view models that Hilt does
        // not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a superclass context and without the recorded flag there is nothing to wrap, so
        // null is returned; otherwise the wrapper is returned, even after detach when the flag is
        // set.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // The wrapper is built only once, from the superclass context present on the first call.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the singleton component, only once
    public final void injectOnce() {
        if (!injected) {
            // Marked before the lookups, so any later call skips injection even if this one stops
            // partway.
            injected = true;
            // The component must be both a DeliveryEntryPoint and a FragmentComponentImpl, or
            // these casts throw ClassCastException.
            DeliveryEntryPoint entryPoint = (DeliveryEntryPoint) generatedComponent();
            UnlimitedDeliveryFragment fragment = (UnlimitedDeliveryFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).singletonComponent;
            // Each dependency is read from its singleton-component provider and assigned straight
            // to the fragment field.
            fragment.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
            fragment.loginHelper = (LoginHelper) singletonComponent.loginHelperProvider.get();
            fragment.wishListHelper = (WishListRepository) singletonComponent.wishListRepositoryProvider.get();
        }
    }
}
