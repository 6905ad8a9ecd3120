package uk.co.ralvavio.nbrownapp.onboarding.feature;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider$Factory;

public abstract class Hilt_OnboardingActivity extends ComponentActivity implements mi.b_2 {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_OnboardingActivity() {
        // Injection waits until the activity's context is available, when this listener runs.
        L(new ActivityContextListener(this));
    }

    public Hilt_OnboardingActivity(int contentLayoutId) {
        super(contentLayoutId);
        L(new ActivityContextListener(this));
    }

    @Override // mi.b_2
    public final Object f() {
        // Double-checked locking on a volatile field, so at most one component manager is created
        // here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider$Factory o() {
        return ki.d_2.a(this, super.o());
    }
}
