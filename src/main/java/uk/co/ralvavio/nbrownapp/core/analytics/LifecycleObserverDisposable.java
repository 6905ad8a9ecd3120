/*
 * Serves as the cleanup result of a Compose DisposableEffect. It keeps a lifecycle owner and an
 * observer, and dispose removes that observer from the owner's lifecycle, so the observer gets no
 * further lifecycle events once the effect leaves composition.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
