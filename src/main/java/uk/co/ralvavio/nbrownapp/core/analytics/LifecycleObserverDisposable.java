package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.runtime.g2_2;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the owner and observer together so disposal reaches the same lifecycle instance for this
 * observer.
 */
public final class LifecycleObserverDisposable implements g2_2 {
    public final LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.a0 observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, androidx.lifecycle.a0 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void a() {
        this.lifecycleOwner.getLifecycle().c(this.observer);
    }
}
