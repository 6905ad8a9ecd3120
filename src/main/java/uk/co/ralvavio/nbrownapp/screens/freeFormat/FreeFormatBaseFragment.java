/*
 * Base for FreeFormatFragment that performs Hilt injection by hand. Attaching builds a context
 * wrapper once and then, on the first call only, creates the fragment component lazily and sets
 * the fragment's analyticsService from the singleton component's tracker provider. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt's wrappers. Either
 * onAttach overload runs inject before injectIfNeeded.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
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

public abstract class FreeFormatBaseFragment extends MainMenuBase implements GeneratedComponentManager<Object> {
    
    /**
     * Volatile so other threads see the manager only after it is fully built in
     * generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    
    /**
     * Context wrapper handed out by getContext; stays null until inject runs.
     */
    public ContextWrapper componentManager;
    
    /**
     * Lets getContext keep returning the wrapper once the fragment has lost its base context.
     */
    public boolean contextFromHilt;
    
    /**
     * Flipped to true before injection, so repeated attaches inject only once.
     */
    public boolean injected = false;
    
    public final Object componentLock = new Object();

    /**
     * inject runs first so the wrapper exists before generatedComponent() is used.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Succeeds on the first attach or when reattaching to the same activity; attaching to a
        // different activity throws.
        boolean isTrue = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        Preconditions.checkState(
                isTrue,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        // The wrapper is built only once, and contextFromHilt is taken from super.getContext() at
        // that same moment.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call; the second, under the lock, makes sure
        // only one manager is created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null here unless contextFromHilt was true when the wrapper
        // was built.
        if (super.getContext() == null && !this.contextFromHilt) {
            return null;
        }
        this.inject();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component also implements FragmentComponentImpl
            // and this object is a FreeFormatFragment.
            FreeFormatComponent freeFormatComponent = (FreeFormatComponent) this.generatedComponent();
            FreeFormatFragment freeFormatFragment = (FreeFormatFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) freeFormatComponent;
            freeFormatFragment.analyticsService =
                    (AnalyticsTracker) fragmentComponent.singletonComponent.analyticsTrackerProvider.get();
            return;
        }
    }
}
