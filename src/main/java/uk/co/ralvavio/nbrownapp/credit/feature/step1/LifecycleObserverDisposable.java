/*
 * Undo handle returned from a DisposableEffect: it remembers a lifecycle owner and an observer,
 * and dispose() detaches that observer from the owner's lifecycle.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        // The lifecycle is fetched from the owner when dispose runs, not stored at construction.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
