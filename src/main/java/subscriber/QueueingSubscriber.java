/*
 * Forwards values to an Observer on behalf of a parent listener. Once the fast path is on, values
 * go straight through; otherwise emit takes the object's lock and appends to a chained queue while
 * queueActive is set. cancel flags the subscriber once and removes it from the parent, after which
 * emit drops values and test returns true.
 */
package subscriber;

import io.reactivex.internal.util.a_2;
import io.reactivex.internal.util.j_2;

import reactive.Observer;

import disposables.Disposable;

import functions.Predicate2;

public final class QueueingSubscriber
        implements Disposable, Predicate2 {
    public final Observer actual;
    public final QueueDrainListener parent;

    public boolean fastPathEnabled;
    /**
     * Volatile so emit's unlocked check sees a cancel made on another thread.
     */
    public volatile boolean cancelled;

    public QueueingSubscriber(Observer actual,QueueDrainListener parent) {
        this.actual = actual;
        this.parent = parent;
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            parent.remove(this);
        }
    }

    public final void emit(long index, Object o) {
        if (cancelled) return;

        if (fastPathEnabled) {
            test(o);
            return;
        }

        a_2 q;
        synchronized(this) {
            if (cancelled) return;
            if (lastIndex == index) return;
            if (queueActive) {
                q = queue;
                if (q == null) {
                    q = new a_2(4);
                    queue = q;
                }
                int fill = q.d;
                int len = q.a;
                // When the array is full, a new one of len+1 slots is linked from slot len and
                // becomes the write target; with len 4, the fifth value goes to slot 0 of the new
                // array.
                if (fill == len) {
                    Object[] next = new Object[len + 1];
                    q.c[len] = next;
                    q.c = next;
                    fill = 0;
                }
                q.c[fill] = (o);
                q.d = fill + 1;
                return;
            }
            emitting = true;
        }
        fastPathEnabled = true;
        test(o);
    }

    public boolean emitting;
    public boolean queueActive;
    public a_2 queue;
    public long lastIndex;

    @Override
    public final boolean test(Object o) {
        return cancelled || j_2.a(actual ,o);
    }
}
