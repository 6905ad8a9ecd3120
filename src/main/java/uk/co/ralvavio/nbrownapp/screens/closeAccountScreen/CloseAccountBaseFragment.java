package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.k_2;
import dagger.hilt.android.internal.managers.l_2;
import mi.c_2;
import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class CloseAccountBaseFragment extends MainMenuBase implements mi.b_2 {
    
    public volatile k_2 generatedComponentManager;
    
    public l_2 componentManager;
    
    public boolean contextFromHilt;
    
    public boolean injected = false;
    
    public final Object componentLock = new Object();

    /**
     * inject must run before injectIfNeeded, because f() needs this fragment set up first.
     */
    @Override
    public final void O(Context context) {
        super.O(context);
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final void N(Activity activity) {
        P0 = true;
        l_2 componentManager = this.componentManager;
        // Passes when no wrapper exists yet, or when the existing wrapper maps back to this same
        // activity.
        boolean isTrue = componentManager == null || k_2.b(componentManager) == activity;
        c_2.a(
                isTrue,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Both attach overrides call this pair; the guards make the second call a no-op.
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    public final void inject() {
        // Builds the wrapper only once, and records contextFromHilt at that moment from super.r().
        if (this.componentManager == null) {
            this.componentManager = new l_2(super.r(), this);
            this.contextFromHilt = hi.b_2.a(super.r());
        }
    }

    @Override
    public final Object f() {
        // Double-checked creation under componentLock. The field is volatile so other threads see
        // a fully built instance.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new k_2(this);
                }
            }
        }
        return this.generatedComponentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory o() {
        return ki.d_2.b(this, super.o());
    }

    @Override
    public final Context r() {
        // Returns null only when there is no base context and contextFromHilt is false. Otherwise
        // callers get the wrapper, never the raw context.
        if (super.r() == null && !this.contextFromHilt) {
            return null;
        }
        this.inject();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before the lookups, so a cast failure leaves injected true and later calls won't
            // retry.
            this.injected = true;
            CloseAccountComponent closeAccountComponent = (CloseAccountComponent) this.f();
            // Any subclass other than CloseAccountFragment throws ClassCastException here.
            CloseAccountFragment closeAccountFragment = (CloseAccountFragment) this;
            AppComponent2 appComponent2 = (AppComponent2) closeAccountComponent;
            closeAccountFragment.analyticsService =
                    (AnalyticsTracker) appComponent2.singletonComponent.analyticsTrackerProvider.get();
            return;
        }
    }
}
