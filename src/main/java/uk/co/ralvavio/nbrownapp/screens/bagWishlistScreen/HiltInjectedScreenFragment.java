/*
 * Wires the wishlist fragment into Hilt injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, then gives WishListFragment its analytics tracker through the
 * setter. The component manager is built lazily under a lock and then reused. getContext and the
 * layout inflater both hand out the wrapped context. The concrete subclass must be
 * WishListFragment, since injection casts this to it.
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

import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class HiltInjectedScreenFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the base context, created once and returned by getContext.
   */
  public ContextWrapper componentContext;

  public boolean hasInjectedContext;

  /**
   * volatile so the unlocked first read in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards injectIfNeeded so the tracker is set on the first attach only.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextTemp = componentContext;
    // An existing wrapper must resolve to this same activity, otherwise checkState throws, because
    // this fragment must not be retained across activities.
    Preconditions.checkState(
        contextTemp == null || FragmentComponentManager.findActivity(contextTemp) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The context is wrapped before injecting; both overloads call this pair, and each step does
    // nothing after its first run.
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
    // Inflated views get the component wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      // When the fix flag is disabled, getContext keeps returning the wrapper even after the base
      // context becomes null.
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null after detach unless hasInjectedContext keeps the old wrapper in use.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /** Creates the component manager once, using double-checked locking. */
  @Override
  public final Object generatedComponent() {
    // The inner check under the lock stops two threads from each creating a manager.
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
      // Set first, so a provider that throws is not retried on a later attach.
      injected = true;
      // Throws ClassCastException if the component is not FragmentComponentImpl or this is not a
      // WishListFragment.
      FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
      ((WishListFragment) this).setAnalyticsTracker(
          (AnalyticsTracker) component.singletonComponent.analyticsTrackerProvider.get());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
