package uk.co.ralvavio.nbrownapp.screens.loyalty.faq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenBase;

/**
 * Shared setup for LoyaltyFaqFragment: it creates the context wrapper and injects analyticsTracker
 * once per instance.
 */
public abstract class FaqBaseFragment extends MainScreenBase implements mi.b_2 {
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
        // sameContext turns false only when an existing wrapper maps through k_2.b to an activity
        // other than this one.
        if (wrapper != null && dagger.hilt.android.internal.managers.k_2.b(wrapper) != activity) {
            sameContext = false;
        }
        mi.c_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths call init and then inject. Each guards itself, so repeat calls do
        // nothing.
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
        // Each inflater returned is cloned around a fresh l_2 that holds this fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object f() {
        // Checked again under the lock, so at most one k_2 is ever created per fragment.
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
        // The wrapper and contextNeedsFix are set together. A true flag returns the existing
        // wrapper even when the base context is null.
        if (super.r() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Created once. Its wrapped context and contextNeedsFix are not refreshed afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            this.contextNeedsFix = hi.b_2.a(super.r());
        }
    }

    public final void injectFragment() {
        // injected is set before f() is called, so a failed lookup is not attempted again.
        if (!this.injected) {
            this.injected = true;
            // Requires this to be a LoyaltyFaqFragment and the component to be an AppComponent2,
            // or a ClassCastException is thrown.
            FaqEntryPoint entryPoint = (FaqEntryPoint) f();
            ((LoyaltyFaqFragment) this).analyticsTracker = (AnalyticsTracker) ((AppComponent2) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
