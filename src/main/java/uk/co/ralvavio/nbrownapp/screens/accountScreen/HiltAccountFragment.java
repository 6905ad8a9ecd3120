package uk.co.ralvavio.nbrownapp.screens.accountScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.k_2;
import dagger.hilt.android.internal.managers.l_2;

import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

/**
 * Fragment base that wires a component manager context and injects analyticsService once per
 * instance.
 */
public abstract class HiltAccountFragment extends MainMenuBase implements mi.b_2 {
    public boolean contextIsHilt;
    public l_2 componentManager;
    public boolean injected = false;
    public volatile k_2 generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final void N(Activity activity) {
        // P0 is set before the check, so it is true even when the check rejects this attach.
        this.P0 = true;
        // The condition holds on the first attach, or when the stored manager belongs to this same
        // activity.
        mi.c_2.a(this.componentManager == null || k_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void O(Context context) {
        // The superclass handles the context first; ensureComponentManager then reads super.r().
        super.O(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Views inflated through the returned inflater get an l_2 built from the original inflater
        // and this fragment as their context.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    public final void ensureComponentManager() {
        // Built once; contextIsHilt reflects only the context seen on that first call.
        if (this.componentManager == null) {
            this.componentManager = new l_2(super.r(), this);
            this.contextIsHilt = hi.b_2.a(super.r());
        }
    }

    @Override
    public final Object f() {
        // Double-checked locking: volatile makes the published manager visible whole, and at most
        // one is created.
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
    public final ViewModelProvider$Factory o() {
        return ki.d_2.b(this, super.o());
    }

    @Override
    public final Context r() {
        // Null only when there is no base context and contextIsHilt is false; otherwise the
        // wrapping manager is returned.
        if (super.r() == null && !this.contextIsHilt) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the lookup, so later calls never repeat it, even if the lookup throws.
            // Only works when this is a ParentPageFragment and f() also implements AppComponent2.
            this.injected = true;
            ((ParentPageFragment) this).analyticsService = (AnalyticsTracker) ((AppComponent2) ((AccountFragmentEntryPoint) f())).appComponent.analyticsTracker2.get();
        }
    }
}
