/*
 * Contract for receivers of captured events, single or in lists, with enablement and batching
 * settings.
 */
package com.soltefen.mobile.event;

import java.util.List;

public interface EventListener {

    void notifyEvents(List<EventInfo> events);

    void notifyEvent(EventInfo eventInfo);

    void notifyEventBatch(List<EventInfo> events);

    boolean isEnabled();

    int getMaxBatchSize();

    int getFlushIntervalMillis();
}
