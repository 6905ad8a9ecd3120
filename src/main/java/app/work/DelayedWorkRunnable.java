/*
 * Runnable tied to one tracker and one WorkSpec: run passes the tracker's TAG and a message with
 * the work id to a0.e().a, then hands the spec to runnableScheduler.
 */
package app.work;

import androidx.work.a0;

import model.WorkSpec;

public final class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec work;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.work = workSpec;
    }

    @Override
    public final void run() {
        a0.e().a(DelayedWorkTracker.TAG, "Scheduling work " + this.work.id);
        tracker.runnableScheduler.schedule(this.work);
    }
}
