package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.MakeAPaymentFragment;

public abstract class HiltChooseAmountFragment extends MakeAPaymentFragment implements mi.b_2 {
    public dagger.hilt.android.internal.managers.l_2 componentContext;
    public boolean disableGetContextFix;
    public volatile dagger.hilt.android.internal.managers.k_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once. disableGetContextFix is read from the same super.r() at that
     * moment and is not updated later.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            this.disableGetContextFix = hi.b_2.a(super.r());
        }
    }

    public final void injectFragment() {
        // The flag is set before the lookup, so N and O both calling this still inject only once.
        if (!this.injected) {
            this.injected = true;
            ChooseAmountEntryPoint entryPoint = (ChooseAmountEntryPoint) f();
            ((ChooseAmountFragment) this).analyticsService = (AnalyticsTracker) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override // mi.b_2
    public final Object f() {
        // Double-checked locking: volatile makes the built manager visible to other threads, and
        // the lock stops two from being built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.k_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context r() {
        // With no base context and the flag off, this returns null instead of a wrapper around
        // null.
        if (super.r() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final void N(Activity activity) {
        this.P0 = true;
        dagger.hilt.android.internal.managers.l_2 context = this.componentContext;
        // A second attach is accepted only for the same activity the existing wrapper holds. The
        // first attach has no wrapper yet and passes.
        mi.c_2.a(context == null || dagger.hilt.android.internal.managers.k_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory o() {
        return ki.d_2.b(this, super.o());
    }
}
