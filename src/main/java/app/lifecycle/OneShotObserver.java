package app.lifecycle;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o0_2;

/**
 * Passes each value on to the wrapped observer before calling liveData.i with itself.
 */
public final class OneShotObserver implements o0_2 {
    public final o0_2 observer;
    public final j0_2 liveData;

    public OneShotObserver(o0_2 observer, j0_2 liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void d(Object value) {
        observer.d(value);
        // Runs only after the wrapped observer has handled the value.
        liveData.i(this);
    }
}
