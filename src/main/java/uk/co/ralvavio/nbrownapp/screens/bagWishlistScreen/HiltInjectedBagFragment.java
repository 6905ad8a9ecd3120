/*
 * Wires the bag fragment into Hilt injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, then fills BagFragment's wishlist, login, Firebase, cart and
 * analytics fields from the singleton component. The fragment component manager is built lazily
 * under a lock and reused by every generatedComponent call. getContext and the layout inflater
 * both hand out the wrapped context, so lookups and inflated views see the component. The concrete
 * subclass must be BagFragment, since injection casts this to it.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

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

import analytics.FirebaseTracker;
import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository;
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class HiltInjectedBagFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the base context. It is created once, and getContext returns it instead of the
   * base context.
   */
  public ContextWrapper componentContext;

  /**
   * Copied from the get-context fix flag; when true, getContext keeps returning the wrapper after
   * the base context is gone.
   */
  public boolean hasInjectedContext;

  /**
   * volatile so the unlocked first read in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards injectIfNeeded so fields are filled on the first attach only.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextTemp = componentContext;
    // If a wrapper already exists, it must resolve to this same activity, otherwise checkState
    // throws, because this fragment must not be retained across activities.
    Preconditions.checkState(
        contextTemp == null || FragmentComponentManager.findActivity(contextTemp) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The context is wrapped before injecting; both onAttach overloads call this pair, and each
    // step does nothing after its first run.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component wrapper so views inflated for this fragment get the
    // fragment's component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void ensureComponentContext() {
    // Only the first call builds the wrapper; later calls keep it even if the base context has
    // changed.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach super.getContext() is null, so null is returned unless hasInjectedContext is
    // true, in which case the existing wrapper is returned.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /** Creates the component manager once, using double-checked locking. */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** Fills the fragment's dependencies from the application component, once. */
  public final void injectIfNeeded() {
    if (!injected) {
      // Set before the lookups, so any later call does nothing, even if a provider throws part way
      // through.
      injected = true;
      // Both casts throw ClassCastException if the component is not FragmentComponentImpl or this
      // is not a BagFragment.
      FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
      BagFragment fragment = (BagFragment) this;
      SingletonComponentImpl singletonComponent = entryPoint.singletonComponent;
      // Each field takes what its singleton provider returns; note that cartRepository comes from
      // bagRepositoryProvider.
      fragment.wishListItemHelper = (WishListRepository) singletonComponent.wishListRepositoryProvider.get();
      fragment.loginUserHelper = (LoginHelper) singletonComponent.loginHelperProvider.get();
      fragment.nbFirebaseAnalytics = (FirebaseTracker) singletonComponent.firebaseTrackerProvider.get();
      fragment.cartRepository = (CartRepository) singletonComponent.bagRepositoryProvider.get();
      fragment.analyticsService = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
    }
  }

  /**
   * Lets view models requested from this fragment be created through Hilt's fragment factory, so
   * they can receive injected dependencies.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from super.getDefaultViewModelProviderFactory().
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
