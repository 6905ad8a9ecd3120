package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenBase;

/**
 * Shared setup for SignInFragment: it creates the context wrapper and injects analyticsTracker
 * once per instance.
 */
public abstract class SignInUpBaseFragment extends MainScreenBase implements mi.b_2 {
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
        // sameContext is false only if a wrapper already exists and k_2.b of it is not this
        // activity.
        if (wrapper != null && dagger.hilt.android.internal.managers.k_2.b(wrapper) != activity) {
            sameContext = false;
        }
        mi.c_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths run init and then injection, and each becomes a no-op after its first
        // run.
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
        // Every inflater returned is a clone around a new l_2 that holds this fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object f() {
        // The volatile field plus the lock give lazy, one-time creation of k_2 across threads.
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
        // null is returned only when there is no base context and no flag was recorded. Otherwise
        // it returns the wrapper, creating it if needed.
        if (super.r() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Built on first use only. Later base-context changes do not affect the stored wrapper or
        // the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            this.contextNeedsFix = hi.b_2.a(super.r());
        }
    }

    public final void injectFragment() {
        // The flag is raised before the lookup, so an exception there prevents any retry.
        if (!this.injected) {
            this.injected = true;
            // Assumes this is a SignInFragment and the component is an AppComponent2. Any other
            // pairing throws ClassCastException.
            SignInUpEntryPoint entryPoint = (SignInUpEntryPoint) f();
            ((SignInFragment) this).analyticsTracker = (AnalyticsTracker) ((AppComponent2) entryPoint).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
