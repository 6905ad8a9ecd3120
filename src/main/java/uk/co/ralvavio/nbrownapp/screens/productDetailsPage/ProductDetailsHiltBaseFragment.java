package uk.co.ralvavio.nbrownapp.screens.productDetailsPage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

/**
 * Base for ProductDetailsFragment only. injectOnce casts this to ProductDetailsFragment, so any
 * other subclass throws ClassCastException on first attach.
 */
public abstract class ProductDetailsHiltBaseFragment extends MainMenuBase implements mi.b_2 {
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

        // Passes on the first attach, while componentManager is still null, or when the same
        // activity attaches again. A different activity fails the check.
        mi.c_2.a(
                componentManager == null || dagger.hilt.android.internal.managers.k_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both attach callbacks reach injectOnce, and the injected flag turns the second call into
        // a no-op.
        ensureComponentManager();
        ProductDetailsHiltBaseFragment.this.injectOnce();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        ensureComponentManager();
        ProductDetailsHiltBaseFragment.this.injectOnce();
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // A fresh wrapper is built on every inflation, around the inflater and not the attach
        // context.
        dagger.hilt.android.internal.managers.l_2 componentManager = new dagger.hilt.android.internal.managers.l_2(inflater, this);
        return inflater.cloneInContext(componentManager);
    }

    @Override
    public final Object f() {
        // Create the component manager lazily under a lock
        if (generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Re-checked inside the lock so two threads that both saw null create only one
                // instance. The volatile field makes the finished instance visible to other
                // threads.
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
        // Returns null only when there is no context yet and none was recorded as a Hilt context.
        // Once hasHiltContext is true, the wrapper is returned even if super.r() is null.
        if (super.r() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Built once. A later context never replaces it.
            componentManager = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            hasHiltContext = hi.b_2.a(super.r());
        }
    }

    // Injects the fragment's dependencies from the singleton component, only once
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the lookups, so if a provider throws, injection is not
            // attempted again.
            injected = true;
            ProductDetailsEntryPoint entryPoint = (ProductDetailsEntryPoint) f();
            ProductDetailsFragment fragment = (ProductDetailsFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).singletonComponent;
            fragment.analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
            fragment.wishListRepository = (WishListRepository) singletonComponent.wishListRepositoryProvider.get();
            fragment.bagRepository = (BagRepository) singletonComponent.bagRepositoryProvider.get();
        }
    }
}
