package uk.co.ralvavio.nbrownapp.product.feature.plp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

/**
 * Builds its component lazily and injects once, on whichever attach callback runs first.
 */
public abstract class PlpHiltFragment extends androidx.fragment.app.c0_2 implements mi.b_2 {
    public dagger.hilt.android.internal.managers.l_2 componentContext;
    public boolean disableGetContextFix;
    public volatile dagger.hilt.android.internal.managers.k_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public PlpHiltFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public PlpHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built only once. disableGetContextFix is read from the base context at that
     * same moment.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new dagger.hilt.android.internal.managers.l_2(super.r(), this);
            this.disableGetContextFix = hi.b_2.a(
                    super.r());
        }
    }

    @Override // androidx.fragment.app.c0_2
    public final void N(Activity activity) {
        this.P0 = true;
        dagger.hilt.android.internal.managers.l_2 existingContext = this.componentContext;
        // A repeated attach must be to the same activity the existing component context was built
        // for. A retained fragment reattached elsewhere breaks this check.
        mi.c_2.a(existingContext == null ||
                dagger.hilt.android.internal.managers.k_2.b(existingContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // N and O share this flag, so only the first of them to run fetches the component.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PlpUiState2 component = (PlpUiState2) f();
        PlpFragment fragment = (PlpFragment) this;
        // getClass() forces a null check on the component. No member of fragment is assigned here.
        component.getClass();
    }

    @Override // androidx.fragment.app.c0_2
    public final void O(Context context) {
        // super.O runs first because initializeComponentContext reads super.r().
        super.O(context);
        initializeComponentContext();
        // If N already ran, this returns before fetching the component again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PlpUiState2 component = (PlpUiState2) f();
        PlpFragment fragment = (PlpFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.c0_2
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        // Returns a clone of the inflater whose context is built from this fragment, not the base
        // inflater itself.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override // mi.b_2
    public final Object f() {
        // Double-checked locking on a volatile field, so at most one component manager is created
        // here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.k_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override // androidx.fragment.app.c0_2
    public final ViewModelProvider$Factory o() {
        return ki.d_2.b(this, super.o());
    }

    @Override // androidx.fragment.app.c0_2
    public final Context r() {
        // With no base context this returns null, unless disableGetContextFix is set. In that case
        // the wrapper is still built around a null base.
        if (super.r() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
