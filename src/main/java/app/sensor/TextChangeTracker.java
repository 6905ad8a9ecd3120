/*
 * Collects text-change entries and turns them into a Pair of a serialized string and a numeric
 * sum. buildText walks the entries under an AtomicBoolean guard. getResult first uses
 * pendingTask's result, falls back to buildText, and if buildText was refused waits on pendingTask
 * again. reset clears entries and counters, restarts the timer's startTime and cancels any
 * unfinished pending task.
 */
package app.sensor;

import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TextChangeTracker
{
    public final ArrayList entries;
    /**
     * Future whose result getResult prefers over building the text directly; reset cancels it if
     * still running and drops it.
     */
    public Future pendingTask;
    /**
     * Set while buildText iterates; a concurrent second caller gets null at once instead of
     * waiting.
     */
    public final AtomicBoolean busy;
    public int count;
    public long total;
    public final TextChangeTimer timing;

    public TextChangeTracker() {
        super();
        timing = new TextChangeTimer(this, (byte) 0);
        entries = new ArrayList();
        busy = new AtomicBoolean(false);
        // Calling reset here also stamps the timer's startTime at construction.
        reset();
    }

    public final Pair buildText()
    {
        String finalstr = "";
        int k = entries.size();
        Pair pair;
        // No entries gives ("", 0) without touching busy, so an empty tracker never reports
        // contention.
        if (k == 0) {
            pair = new Pair("", 0L);
        } else if (!busy.compareAndSet(false, true)) {
            pair = null;
        } else {
            // This local shadows the field total, which this method leaves untouched; an entry
            // with id "12", time 500 and count 3 adds 500+12+3 = 515.
            long total = 0L;

            // each entry is written as "id,time,count" plus ",1" when flagged, followed by ";"
            for (TextChangeEntry holder : (ArrayList<TextChangeEntry>) entries) {
                String id = holder.id;
                long l = holder.time;
                String s2 = String.valueOf(Long.valueOf(l));
                int i = holder.count;
                s2 = id + "," + s2 + "," + i;
                if (holder.flagged) {
                    s2 = androidx.compose.ui.text.platform.a_2.j(s2, ",1");
                }
                finalstr = androidx.compose.ui.text.platform.a_2.j(finalstr, androidx.compose.ui.text.platform.a_2.j(s2, ";"));
                long value = 0L;
                try {
                    value = Long.parseLong(holder.id);
                }
                catch (NumberFormatException e) {
                    // a non-numeric id counts as 0
                }
                total += l + value + i;
                SystemClock.uptimeMillis();
                int touchState = AddressOperation.touchState;
                entries.size();
            }

            busy.set(false);
            pair = new Pair(finalstr, total);
        }
        return pair;
    }

    public final void reset() {
        timing.startTime = SystemClock.uptimeMillis();
        count = 0;
        total = 0L;
        entries.clear();
        Future future = this.pendingTask;
        if (future != null) {

            // cancel(true) may interrupt a running task; futures that already finished or were
            // cancelled are simply dropped.
            if ( !future.isCancelled() && !this.pendingTask.isDone()) {
                this.pendingTask.cancel(true);
            }

            this.pendingTask = null;
        }
    }

    public final Pair getResult() {

        Pair pair = null;
        Future future = this.pendingTask;
        if (future != null) {
            try {
                // Blocks until the pending task finishes; on interruption the interrupt flag is
                // restored and logged, leaving pair null.
                pair = (Pair) future.get();
            } catch (InterruptedException exception) {
                Thread.currentThread().interrupt();
                SensorLogger.logError("TextChangeManager", "Failed to get Text data: " + exception.getMessage());
            } catch (ExecutionException executionexception) {
                SensorLogger.logError("TextChangeManager", "Failed to get Text data: " + executionexception.getMessage());
            }
        }

        // Reached when there is no pending task or it failed; buildText returns null only while
        // another thread holds busy.
        if (pair== null) {
            Pair pair1 = buildText();
            if ( pair1 != null) {
                pair = pair1;
            }else {

                // Re-reads the field, since another thread may have set or cleared it; if it is
                // still null the method returns null.
                future = this.pendingTask;
                if (future != null) {
                    try {
                        pair = (Pair) future.get();
                    } catch (InterruptedException exception) {
                        Thread.currentThread().interrupt();
                        SensorLogger.logError("TextChangeManager", "Failed to get Text data: " + exception.getMessage());
                    } catch (ExecutionException executionexception) {
                        SensorLogger.logError("TextChangeManager", "Failed to get Text data: " + executionexception.getMessage());
                    }
                }
            }
        }
        return pair;
    }



}
