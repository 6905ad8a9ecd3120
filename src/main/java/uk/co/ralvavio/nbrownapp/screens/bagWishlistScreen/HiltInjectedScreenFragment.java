package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class HiltInjectedScreenFragment extends MainMenuBase implements mi.b_2 {
  public dagger.hilt.android.internal.managers.l_2 componentContext;

  public boolean hasInjectedContext;

  public volatile dagger.hilt.android.internal.managers.k_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void N(Activity activity) {
    P0 = true;
    dagger.hilt.android.internal.managers.l_2 contextTemp = componentContext;
    mi.c_2.a(
        contextTemp == null || dagger.hilt.android.internal.managers.k_2.b(contextTemp) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The context is built before injection in both attach callbacks.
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
    if (componentContext == null) {
      // Only the first call builds; hasInjectedContext is fixed then.
      Context parentContext = super.r();
      componentContext = new dagger.hilt.android.internal.managers.l_2(parentContext, this);
      hasInjectedContext = hi.b_2.a(super.r());
    }
  }

  @Override
  public final Context r() {
    // Null before attach unless hasInjectedContext was recorded; afterwards always the wrapper.
    if (super.r() == null && !hasInjectedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /** Creates the component manager once, using double-checked locking. */
  @Override
  public final Object f() {
    // Volatile read plus a second check under the lock creates exactly one instance.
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
      // Set first, so later attach callbacks skip injection.
      injected = true;
      // Only the analytics tracker is filled; this must be a WishListFragment or the cast throws.
      BagWishlistComponent component = (BagWishlistComponent) f();
      ((WishListFragment) this).analyticsTracker =
          (AnalyticsTracker) ((AppComponent2) component).singletonComponent.analyticsTrackerProvider.get();
    }
  }

  @Override
  public final ViewModelProvider.Factory o() {
    return ki.d_2.b(
        this, super.o());
  }
}
