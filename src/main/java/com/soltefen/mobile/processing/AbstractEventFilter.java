/*
 * Keeps a time window of touch snapshots and decides on each call to matches whether a
 * subclass-defined condition holds over it. matches first drops snapshots that fall outside
 * timeRange of the newest one. It asks isSatisfied only when at least frameSize snapshots remain.
 * acceptCounter counts consecutive acceptances, and any rejection or shortfall resets it to 0. The
 * EventInfo passed to matches is not read, so the result depends only on the shared deque and the
 * subclass.
 */
package com.soltefen.mobile.processing;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.Iterator;
import java.util.Locale;

public abstract class AbstractEventFilter implements StruggleProcessor.StruggleAction {

    public static final Logger LOG = LogFactory.getLogger(StruggleProcessor.class);
    /**
     * Owned by the caller and changed here: removeInvalidEvents deletes from it in place, and
     * subclasses read what remains in isSatisfied.
     */
    public final Deque<TouchEventSnapshot> events;
    public final int frameSize;
    public final int timeRange;

    public int acceptCounter;

    public AbstractEventFilter(Deque<TouchEventSnapshot> eventsRecords, int frameSize, int timeRange) {
        this.events = eventsRecords;
        this.frameSize = frameSize;
        this.timeRange = timeRange;
        acceptCounter = 0;
    }

    public int getAcceptCounter() {
        return acceptCounter;
    }

    public Deque<TouchEventSnapshot> getEvents() {
        return events;
    }

    public final int getFrameSize() {
        return frameSize;
    }

    public final long getTimeRange() {
        return timeRange;
    }

    /**
     * True only on the first acceptance after a reset, because matches jumps the counter from 0
     * straight to frameSize and then counts past it.
     */
    public boolean hasReachedFrameSize() {
        return acceptCounter == getFrameSize();
    }

    public void removeInvalidEvents() {
        if (!events.isEmpty()) {
            // Ages are measured against the newest (last) snapshot, not the current clock; with
            // timeRange 500 and a last stamp of 2000, a snapshot at 1400 (age 600) is removed and
            // one at 1500 (age 500) is kept.
            long lastEventTime = TouchEventSnapshot.getTimeStamp(events.getLast());
            // remove falls out of range
            Iterator<TouchEventSnapshot> iterator = events.iterator();
            while (iterator.hasNext()) {
                TouchEventSnapshot event = iterator.next();
                long viewDuration = lastEventTime - event.getTimeStampMillis();
                if (getTimeRange() < viewDuration) {
                    LOG.log('d', "removeInvalidEvents - view duration = %d", viewDuration);
                    iterator.remove();
                }
            }
        }
    }

    public abstract boolean isSatisfied();

    /**
     * Pruning runs before the size check, so stale snapshots never count toward frameSize.
     */
    @Override
    public boolean matches(EventInfo view) {

        boolean isAccepted;
        removeInvalidEvents();

        // if not enough events acceptCounter = 0
        if (events.size() >= frameSize) {
            //check isSatisfied will return true if view matches the condition
            isAccepted = isSatisfied();
            // if condition not matches acceptCounter = 0
            if (isAccepted) {
                // With frameSize 3, successive acceptances give 3, 4, 5, and a rejection puts the
                // counter back to 0.
                acceptCounter = (acceptCounter == 0) ? frameSize : ++acceptCounter;
            } else {
                acceptCounter = 0;
            }

            LOG.log('d', "isAccepted = %b, acceptCounter = %d", isAccepted, acceptCounter);
        } else {
            // Too few snapshots in the window counts as a rejection and also breaks any running
            // streak.
            isAccepted = false;
            acceptCounter = 0;
        }

        return isAccepted;
    }

    @Override
    public String toString() {
        return String.format("events=%s ,frame=%d ,timeRange=%d ,acceptCounter=%d", events, frameSize, timeRange, acceptCounter);
    }

    /**
     * a simple snapshot of an event's time, location and target view
     */
    public static class TouchEventSnapshot {

        /**
         * Filled from EventInfo.getDuration, and it is compared directly with timeRange, so both
         * must use the same unit.
         */
        public long timeStamp;
        public Point location;
        /**
         * Held weakly so a snapshot does not keep the view alive; getView and getBounds return
         * null once it has been collected.
         */
        public WeakReference<View> weakView;

        public TouchEventSnapshot(EventInfo view) {
            this.timeStamp = view.getDuration();
            this.location = view.getScreenPoint();
            weakView = new WeakReference<>(view.getTargetView());
        }

        public Point getLocation() {
            return location;
        }

        public long getTimeStampMillis() {
            return timeStamp;
        }

        public View getView() {
            return weakView.get();
        }

        public static long getTimeStamp(TouchEventSnapshot view) {
            return view.timeStamp;
        }

        /**
         * Left, top, right and bottom come from View and are relative to the view's parent, not
         * the screen.
         */
        public Rect getBounds() {
            View view = weakView.get();
            if (view != null) {
                return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            return null;

        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "[timeStamp : %d; location : %s; weakView : %s]",
                    timeStamp, location, ViewUtils.describe(weakView.get()));
        }
    }
}
