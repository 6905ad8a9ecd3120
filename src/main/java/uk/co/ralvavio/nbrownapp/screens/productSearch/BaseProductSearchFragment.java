package uk.co.ralvavio.nbrownapp.screens.productSearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

/**
 * Classe base para BaseProductSearchFragment.
 */
public abstract class BaseProductSearchFragment extends MainMenuBase implements mi.b_2 {
    
    /**
     * Volatile so the double-checked creation in f() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * N and O both call injectFragment; this flag makes only the first call fetch the tracker.
     */
    public boolean injected = false;
    
    @Override
    public final void N(Activity activity) {
        P0 = true;
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // True only when no wrapper exists yet or the wrapper belongs to this same activity.
        mi.c_2.a(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        injectFragment();
    }
    
    @Override
    public final void O(Context context) {
        super.O(context);
        initComponentContext();
        injectFragment();
    }
    
    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
    
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean parentIsHilt;
    
    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @Override
    public final Context r() {
        Context context = super.r();
        // Null only when the base context is null and parentIsHilt is false; otherwise the wrapper
        // is returned, created if needed.
        if (context == null && !parentIsHilt) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    public final void initComponentContext() {
        // Runs once, so the first wrapper and parentIsHilt are kept for the fragment's lifetime.
        if (componentContext == null) {
            Context context = super.r();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            parentIsHilt = hi.b_2.a(super.r());
        }
    }
    
    /**
     * Casts this to ProductSearchFragment, so any other subclass throws ClassCastException here.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((AppComponent2) ((ProductSearchEntryPoint) f())).singletonComponent.analyticsTrackerProvider.get();
            ((ProductSearchFragment) this).analyticsService = analyticsTracker;
        }
    }
    
    @Override
    public final ViewModelProvider.Factory o() {
        return ki.d_2.b(this, super.o());
    }
}
