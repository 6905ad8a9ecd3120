package uk.co.ralvavio.nbrownapp.screens.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.co.ralvavio.nbrownapp.AppComponent2;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

/**
 * Base for CheckoutDeliveryFragment. It wraps the host context and fills analyticsService on the
 * first attach.
 */
public abstract class HiltFragmentAnalytics extends CheckoutBaseFragment implements mi.b_2 {
    public dagger.hilt.android.internal.managers.l_2 componentContext;
    public boolean disableGetContext;
    public volatile dagger.hilt.android.internal.managers.k_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Built only once. Later attaches keep the first wrapper and the first disableGetContext
     * value.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new dagger.hilt.android.internal.managers.l_2(baseContext, this);
            this.disableGetContext = hi.b_2.a(super.getContext());
        }

    }

    /**
     * The flag is set first because onAttach(Context) also reaches onAttach(Activity), so
     * injection is requested twice per attach.
     */
    public final void injectAnalytics() {
        if (!injected) {
            injected = true;
            CheckoutSheetComponent component = (CheckoutSheetComponent) this.f();
            ((CheckoutDeliveryFragment) this).analyticsService =
                    (AnalyticsTracker) ((AppComponent2) component).singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.l_2 context = this.componentContext;
        boolean attachedToSameHost;
        // With no wrapper yet, this is the first attach and the check always passes.
        if (context == null) {
            attachedToSameHost = true;
        } else if (dagger.hilt.android.internal.managers.k_2.b(context) == activity) {
            attachedToSameHost = true;
        } else {
            attachedToSameHost = false;
        }

        // Attaching to a different activity fails here, because the existing wrapper still points
        // at the old host.
        mi.c_2.a(attachedToSameHost, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectAnalytics();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectAnalytics();
    }

    /**
     * Views inflated by this fragment get a context wrapped from the inflater and this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(layoutInflater, this));
    }

    /**
     * Same once-only, lock-guarded creation as in the activity base.
     */
    @Override
    public final Object f() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ki.d_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while detached and disableGetContext is false. Otherwise it returns the
     * wrapper, creating it if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
}
