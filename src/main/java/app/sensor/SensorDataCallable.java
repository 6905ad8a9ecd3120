/*
 * Adapts a ThumbnailClickListener to Callable: call() returns whatever the held object's compute()
 * returns.
 */
package app.sensor;

import java.util.concurrent.Callable;

public final class SensorDataCallable implements Callable
{
    public final ThumbnailClickListener cache;
    public SensorDataCallable(ThumbnailClickListener cacheInstance) {
        cache = cacheInstance;
    }
    @Override
    public final Object call() {
        return cache.compute();
    }
}
