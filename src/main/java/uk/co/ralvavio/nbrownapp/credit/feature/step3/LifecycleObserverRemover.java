package uk.co.ralvavio.nbrownapp.credit.feature.step3;

import androidx.lifecycle.LifecycleOwner;

/**
 * Removes the observer from the owner's lifecycle when disposed.
 */
public final class LifecycleObserverRemover implements androidx.compose.runtime.g2_2 {

    public final LifecycleOwner owner;
    public final androidx.lifecycle.a0 observer;

    public LifecycleObserverRemover(LifecycleOwner owner,
                                    androidx.lifecycle.a0 observer
    ) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void a() {
        this.owner.getLifecycle().c(this.observer);
    }
}
