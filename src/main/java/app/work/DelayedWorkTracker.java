/*
 * Holds a WorkScheduler and an o0_2 supplied at construction, plus runnables, a HashMap that
 * starts empty; DelayedWorkRunnable reads its TAG and runnableScheduler.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.a0;
import androidx.work.o0_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = a0.h("DelayedWorkTracker");
    public final o0_2 scheduler;
    public final HashMap runnables = new HashMap();
    public final WorkScheduler runnableScheduler;

    public DelayedWorkTracker(@NonNull WorkScheduler runnableScheduler, @NonNull o0_2 scheduler) {
        this.runnableScheduler = runnableScheduler;
        this.scheduler = scheduler;
    }
}
