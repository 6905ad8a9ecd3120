package uk.co.ralvavio.nbrownapp.screens.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

/**
 * Shared setup for LoyaltyFragment: it builds the context wrapper and injects analyticsTracker
 * once per instance.
 */
public abstract class LoyaltyBaseFragment extends MainMenuBase implements mi.b_2 {
    public volatile dagger.hilt.android.internal.managers.k_2 componentManager;
    public boolean contextNeedsFix;
    public dagger.hilt.android.internal.managers.l_2 contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void N(Activity activity) {
        boolean sameContext = true;
        this.P0 = true;
        dagger.hilt.android.internal.managers.l_2 wrapper = this.contextWrapper;
        // sameContext is false only when an earlier attach already built a wrapper that k_2.b ties
        // to a different activity.
        if (wrapper != null && dagger.hilt.android.internal.managers.k_2.b(wrapper) != activity) {
            sameContext = false;
        }
        mi.c_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths run init and then injection. Each does nothing after its first run.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.V(savedInstanceState);
        // Every inflater handed out is a clone around a new l_2 that holds this fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked creation with a volatile field and a lock, so at most one k_2 is built
        // per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.k_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory o() {
        return ki.d_2.b(this, super.o());
    }

    @Override
    public final Context r() {
        // contextNeedsFix is set only together with the wrapper. While it is true, the old wrapper
        // is returned even if the base context is null.
        if (super.r() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once. Later calls keep the first wrapper and the first contextNeedsFix, even if
        // the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            this.contextNeedsFix = hi.b_2.a(super.r());
        }
    }

    public final void injectFragment() {
        // The flag is set before the lookup, so a lookup that throws is never retried.
        if (!this.injected) {
            this.injected = true;
            // Assumes this is a LoyaltyFragment and the component is an AppComponent2. Any other
            // case fails with ClassCastException.
            LoyaltyEntryPoint entryPoint = (LoyaltyEntryPoint) f();
            ((LoyaltyFragment) this).analyticsTracker = (AnalyticsTracker) ((AppComponent2) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
