package uk.co.ralvavio.nbrownapp.screens.shop;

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
 * injectFragment casts this to ShopFragment, so any other subclass throws ClassCastException on
 * first injection.
 */
public abstract class BaseShopScreenFragment extends MainMenuBase implements mi.b_2 {
    /**
     * Volatile so the double-checked creation in f() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * N and O both call injectFragment; this flag keeps the tracker lookup to one.
     */
    public boolean injected = false;

    @Override
    public final void N(Activity activity) {
        P0 = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // True only when no wrapper exists yet or the wrapper belongs to this same activity.
        mi.c_2.a(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater localInflater = super.V(bundle);
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean parentIsHilt;

    @Override
    public final Context r() {
        Context superContext = super.r();
        // Null only when the base context is null and parentIsHilt is false; otherwise the wrapper
        // is built on demand.
        if (superContext == null && !this.parentIsHilt) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
    @Override
    public final void O(Context context) {
        super.O(context);
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        // Runs once; later calls keep the first wrapper and parentIsHilt.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.r(), this);

            this.parentIsHilt = hi.b_2.a(super.r());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ShopScreenEntryPoint entryPoint = (ShopScreenEntryPoint)f();
            ((ShopFragment)this).analyticsService = (AnalyticsTracker)((AppComponent2)entryPoint).singletonComponent.analyticsTrackerProvider
                    .get();
        }
    }

    @Override
    public final ViewModelProvider.Factory o() {
        return ki.d_2.b(this, super.o());
    }

}
