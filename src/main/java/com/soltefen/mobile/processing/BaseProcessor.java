/*
 * Abstract link in a chain of trigger handlers. handleEvent runs the subclass's adapt on the event
 * and logs the elapsed time when the logger has debug enabled. It then either aborts the chain
 * with EventAbortedException on Discard or passes the same trigger type and event to the node set
 * by setNext. A node with no next ends the chain.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.agent.ServiceLocator;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.exceptions.EventAbortedException;
import com.soltefen.mobile.exceptions.TargetNotFoundException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public abstract class BaseProcessor implements TriggerChainNode {

    public static final Logger LOGGER = LogFactory.getLogger(BaseProcessor.class);

    public boolean debugLogging;
    /**
     * Following node in the chain; null ends propagation after this processor.
     */
    public TriggerChainNode next;
    public ServiceLocator context;

    public BaseProcessor() {

    }

    /**
     * Constructor with session context
     * @param context : Session context
     */
    public BaseProcessor(ServiceLocator context) {
        this.context = context;
    }

    public enum Result {
        Discard,
        Processed
    }

    @Override
    public TriggerChainNode getNext() {
        return next;
    }

    @Override
    public void handleEvent(TriggerTypes.TriggerType type, EventInfo eventInfo) throws TargetNotFoundException {
        // The start time is taken just before adapt, so the logged duration covers this
        // processor's own work and not that of later nodes, which run after the log line.
        long tStart = System.currentTimeMillis();
        Result result = adapt(eventInfo, type);
        Logger logger = LOGGER;
        boolean enabled = logger.isDebugEnabled();

        if (debugLogging && enabled) {
            logger.log('d',
                    "==================================================================");
        }
        if (enabled) {
            logger.log('d',
                    "Processor %s processing time took %d", toString(), System.currentTimeMillis() - tStart);
        }
        // Throwing here, rather than returning, keeps every later node from seeing the event; the
        // exception propagates to whoever started the chain.
        if (result == Result.Discard) {
            throw new EventAbortedException(String.format("Event aborted at processor %s", this));
        }
        if (this.next != null) {
            this.next.handleEvent(type, eventInfo);
        }
    }

    public abstract Result adapt(EventInfo eventInfo, TriggerTypes.TriggerType type) throws TargetNotFoundException;

    @Override
    public void setNext(TriggerChainNode next) {
        this.next = next;
    }

    /**
     * Adds a separator line to the debug log when this processor has handled an event.
     */
    public void enableDebugLogging() {
        this.debugLogging = true;
    }
}
