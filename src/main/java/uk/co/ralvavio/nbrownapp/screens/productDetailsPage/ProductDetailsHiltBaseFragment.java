/*
 * Sets up dependency injection by hand for the product details fragment. On attach it wraps the
 * host context in a fragment-bound ContextWrapper, then fills the concrete fragment's analytics,
 * wish list and cart fields from the singleton component. generatedComponent builds its
 * FragmentComponentManager on first use with double-checked locking, and injectOnce reaches the
 * singleton component through the entry-point and FragmentComponentImpl casts. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw context. Injection works only when
 * the instance is a ProductDetailsFragment, because injectOnce casts this to that subclass.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage;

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
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class ProductDetailsHiltBaseFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Monitor held only while generatedComponent creates the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Wrapper built once by ensureComponentManager from whatever context the superclass holds at
     * that moment.
     */
    public ContextWrapper componentManager;
    /**
     * True when FragmentGetContextFix reports the fix disabled for the context, which keeps
     * getContext returning the wrapper after detach.
     */
    public boolean hasHiltContext;
    /**
     * Stops injectOnce from assigning the fields again when the fragment is attached a second
     * time.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Mark the base attach as called
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;

        // A repeat attach is accepted only for the same activity the existing wrapper was built
        // around; otherwise checkState throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // On a repeat attach this call and injectOnce do nothing, because the wrapper already
        // exists and injected is already true.
        ensureComponentManager();
        ProductDetailsHiltBaseFragment.this.injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path makes no same-activity check before building the
        // wrapper.
        ensureComponentManager();
        ProductDetailsHiltBaseFragment.this.injectOnce();
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see this wrapper as their context, not the
        // host's plain context.
        ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(componentManager);
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager lazily under a lock
        if (generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Checked again under the lock because another thread may have created the manager
                // after the first check.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so view models that Hilt does not
        // handle are still created through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no context yet and none was recorded as a Hilt context.
        // Once hasHiltContext is true, the wrapper is returned even if super.getContext() is null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Only the first call creates the wrapper; later calls keep it even if the fragment is
        // given a new context.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads super.getContext() again, so the flag reflects the same context the wrapper
            // was built from.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the singleton component, only once
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before resolving anything, so a nested or later call skips injection
            // entirely.
            injected = true;
            // The component must implement ProductDetailsEntryPoint and also be a
            // FragmentComponentImpl, or the casts throw ClassCastException.
            ProductDetailsEntryPoint entryPoint = (ProductDetailsEntryPoint) generatedComponent();
            ProductDetailsFragment fragment = (ProductDetailsFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).singletonComponent;
            // Each provider's result is stored directly; whether it is a shared or a fresh
            // instance depends on that provider.
            fragment.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
            fragment.wishListItemHelper = (WishListRepository) singletonComponent.wishListRepositoryProvider.get();
            fragment.cartRepository = (CartRepository) singletonComponent.bagRepositoryProvider.get();
        }
    }
}
