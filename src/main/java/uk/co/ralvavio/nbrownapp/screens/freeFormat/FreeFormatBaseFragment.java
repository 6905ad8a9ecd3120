package uk.co.ralvavio.nbrownapp.screens.freeFormat;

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

public abstract class FreeFormatBaseFragment extends MainMenuBase implements mi.b_2 {
    
    public volatile k_2 generatedComponentManager;
    
    public l_2 componentManager;
    
    public boolean contextFromHilt;
    
    public boolean injected = false;
    
    public final Object componentLock = new Object();

    /**
     * inject runs first so the wrapper exists before f() is used.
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
        // Passes when there is no wrapper yet, or when the existing one maps back to this
        // activity.
        boolean isTrue = componentManager == null || k_2.b(componentManager) == activity;
        c_2.a(
                isTrue,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // The guards make this repeat of the attach pair a no-op.
        this.inject();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    public final void inject() {
        if (this.componentManager == null) {
            this.componentManager = new l_2(super.r(), this);
            this.contextFromHilt = hi.b_2.a(super.r());
        }
    }

    @Override
    public final Object f() {
        // Lazy, thread-safe creation; volatile makes the published instance visible to other
        // threads.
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
        // Null only without a base context and without contextFromHilt.
        if (super.r() == null && !this.contextFromHilt) {
            return null;
        }
        this.inject();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the work, so a failed cast is never retried.
            this.injected = true;
            FreeFormatComponent freeFormatComponent = (FreeFormatComponent) this.f();
            // Only FreeFormatFragment may extend this class, or this cast throws.
            FreeFormatFragment freeFormatFragment = (FreeFormatFragment) this;
            AppComponent2 appComponent2 = (AppComponent2) freeFormatComponent;
            freeFormatFragment.analyticsService =
                    (AnalyticsTracker) appComponent2.singletonComponent.analyticsTrackerProvider.get();
            return;
        }
    }
}
