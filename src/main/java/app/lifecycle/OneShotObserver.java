package app.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Passes each value on to the wrapped observer before removing itself from liveData.
 */
public final class OneShotObserver implements Observer {
    public final Observer observer;
    public final LiveData liveData;

    public OneShotObserver(Observer observer, LiveData liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        observer.onChanged(value);
        // Runs only after the wrapped observer has handled the value.
        liveData.removeObserver(this);
    }
}
