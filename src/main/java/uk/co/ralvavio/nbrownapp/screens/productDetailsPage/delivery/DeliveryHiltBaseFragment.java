package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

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

/**
 * Base for UnlimitedDeliveryFragment only. The cast in injectOnce fails for any other subclass.
 */
public abstract class DeliveryHiltBaseFragment extends MainMenuBase implements mi.b_2 {
    public volatile dagger.hilt.android.internal.managers.k_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final void N(Activity activity) {
        // Mark the base attach as called
        P0 = true;
        dagger.hilt.android.internal.managers.l_2 componentManager = this.componentManager;

        // Only a null componentManager or the same activity passes. Attaching to a different
        // activity fails here.
        mi.c_2.a(
                componentManager == null || dagger.hilt.android.internal.managers.k_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both attach callbacks end in injectOnce, and the injected flag makes the repeat
        // harmless.
        ensureComponentManager();
        DeliveryHiltBaseFragment.this.injectOnce();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        ensureComponentManager();
        DeliveryHiltBaseFragment.this.injectOnce();
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Each inflation gets a new wrapper built on the inflater.
        dagger.hilt.android.internal.managers.l_2 componentManager = new dagger.hilt.android.internal.managers.l_2(inflater, this);
        return inflater.cloneInContext(componentManager);
    }

    @Override
    public final Object f() {
        // Create the component manager lazily under a lock
        if (generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // The second null check under the lock keeps racing threads from creating two
                // instances. The volatile field publishes the built one.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.k_2(this);
                }
            }
        }
        return generatedComponentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory o() {
        return ki.d_2.b(this, super.o());
    }

    @Override
    public final Context r() {
        // Null only if there is no context and no Hilt context was seen. After hasHiltContext is
        // set, the wrapper is returned regardless.
        if (super.r() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Created once and kept even if the context changes later.
            componentManager = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            hasHiltContext = hi.b_2.a(super.r());
        }
    }

    // Injects the fragment's dependencies from the singleton component, only once
    public final void injectOnce() {
        if (!injected) {
            // Set before resolving providers, so a provider that throws leaves the remaining
            // fields unset for good.
            injected = true;
            DeliveryEntryPoint entryPoint = (DeliveryEntryPoint) f();
            UnlimitedDeliveryFragment fragment = (UnlimitedDeliveryFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).singletonComponent;
            fragment.analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
            fragment.loginHelper = (LoginHelper) singletonComponent.loginHelperProvider.get();
            fragment.wishListRepository = (WishListRepository) singletonComponent.wishListRepositoryProvider.get();
        }
    }
}
