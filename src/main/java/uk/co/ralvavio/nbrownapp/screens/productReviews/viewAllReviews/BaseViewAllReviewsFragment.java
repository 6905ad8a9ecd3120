/*
 * Adds Hilt injection to the all-reviews fragment on top of MainMenuBase. Either onAttach overload
 * first builds the component context, then injects; both steps run at most once, so repeated
 * attach callbacks are harmless. generatedComponent creates the FragmentComponentManager lazily
 * under componentLock, and injectFragment pulls the analytics tracker from its singleton component
 * into the AllReviewsFragment subclass. Context, inflater and view-model factory requests are
 * routed through Hilt's managers.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class BaseViewAllReviewsFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the lookup, so a lookup that throws is not retried.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper =
                this.componentContext;
        // Passes on first attach, when no wrapper exists yet; fails when an earlier wrapper
        // belongs to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!" +
                        " Hilt Fragments should not be retained."
        );
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a Hilt wrapper around the original inflater and this fragment.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public ContextWrapper componentContext;
    /**
     * Set together with componentContext; when true, getContext keeps returning the wrapper after
     * the host context is gone.
     */
    public boolean parentIsHilt;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context superContext = super.getContext();
        // Before attach, the super context is null and the flag is still false, so null is
        // returned and no wrapper is built.
        if (superContext == null && !this.parentIsHilt) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // Runs once: later calls keep the first wrapper and parentIsHilt even if super.getContext()
        // changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            this.parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // This instance must be an AllReviewsFragment and the component a
            // FragmentComponentImpl, or a cast fails.
            ViewAllReviewsEntryPoint entryPoint = (ViewAllReviewsEntryPoint)generatedComponent();
            ((AllReviewsFragment)this).analyticsService = (AnalyticsTracker)((FragmentComponentImpl)entryPoint).singletonComponent.analyticsTrackerProvider
                    .get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's getFragmentFactory, whose result serves this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
