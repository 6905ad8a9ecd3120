package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.FirebaseTracker;
import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.AppComponent3;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository;
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository2;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class HiltInjectedBagFragment extends MainMenuBase implements mi.b_2 {
  public dagger.hilt.android.internal.managers.l_2 componentContext;

  public boolean hasInjectedContext;

  public volatile dagger.hilt.android.internal.managers.k_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void N(Activity activity) {
    P0 = true;
    dagger.hilt.android.internal.managers.l_2 contextTemp = componentContext;
    // Re-attaching is allowed only to the activity the existing context was built for.
    mi.c_2.a(
        contextTemp == null || dagger.hilt.android.internal.managers.k_2.b(contextTemp) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The context is built before injection; both attach callbacks follow this order.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final void O(Context context) {
    super.O(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater V(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.V(savedInstanceState);
    // Views inflated here get an inflater cloned around a new wrapper, not the parent's.
    return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(layoutInflater, this));
  }

  public final void ensureComponentContext() {
    // Only the first call builds; hasInjectedContext is read from the same parent context at that
    // time.
    if (componentContext == null) {
      Context parentContext = super.r();
      componentContext = new dagger.hilt.android.internal.managers.l_2(parentContext, this);
      hasInjectedContext = hi.b_2.a(super.r());
    }
  }

  @Override
  public final Context r() {
    // Null before attach unless hasInjectedContext was recorded; afterwards always the wrapper,
    // never the raw parent.
    if (super.r() == null && !hasInjectedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /** Creates the component manager once, using double-checked locking. */
  @Override
  public final Object f() {
    // The volatile field makes the unlocked first read see a complete instance; the second check
    // stops two threads both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.k_2(this);
        }
      }
    }
    return componentManager.f();
  }

  /** Fills the fragment's dependencies from the application component, once. */
  public final void injectIfNeeded() {
    if (!injected) {
      // Set before the lookups, so a second attach callback skips injection.
      injected = true;
      BagWishlistEntryPoint entryPoint = (BagWishlistEntryPoint) f();
      // Throws ClassCastException unless the concrete subclass is a BagFragment.
      BagFragment fragment = (BagFragment) this;
      AppComponent3 singletonComponent = ((AppComponent2) entryPoint).singletonComponent;
      fragment.wishListRepository = (WishListRepository) singletonComponent.wishListRepositoryProvider.get();
      fragment.loginHelper = (LoginHelper2) singletonComponent.loginHelperProvider.get();
      fragment.firebaseTracker = (FirebaseTracker) singletonComponent.firebaseTrackerProvider.get();
      fragment.bagRepository = (BagRepository2) singletonComponent.bagRepositoryProvider.get();
      fragment.analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
    }
  }

  @Override
  public final ViewModelProvider.Factory o() {
    // Wraps the default factory from super.o().
    return ki.d_2.b(
        this, super.o());
  }
}
