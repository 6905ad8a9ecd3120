/*
 * Serves as the cleanup result of a Compose disposable effect. It keeps the owner and observer it
 * was built with, and when Compose disposes the effect it detaches that observer from the owner's
 * lifecycle.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3;

import androidx.lifecycle.LifecycleOwner;

/**
 * Removes the observer from the owner's lifecycle when disposed.
 */
public final class LifecycleObserverRemover implements androidx.compose.runtime.DisposableEffectResult {

    public final LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverRemover(LifecycleOwner owner,
                                    androidx.lifecycle.LifecycleObserver observer
    ) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Without this call the observer stays registered after the effect leaves composition and
        // keeps receiving lifecycle events.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
